/*
 * Keeps audiobook playback in the foreground and mirrors its controls in a notification. Each
 * start command rebuilds the notification from AudioPlaybackController's current media item and
 * the intent's action extras, then calls startForeground with it. Notification buttons are
 * broadcast PendingIntents with fixed request codes, so each rebuild updates the same two intents
 * rather than adding new ones. instanceCount counts live service instances across the process.
 */
package org.talvalio.instructor_9th.data.services.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import app.navigation.CallbackAdapter;

import org.talvalio.instructor9.R;

/**
 * Foreground service of audiobook playback. Each start brings the next play/pause action and its
 * icon (extras DRAWABLE_KEY_INSTRUCTOR9 and ACTION_KEY_INSTRUCTOR9; action "NONE" offers only
 * stop) and shows notification 2 whose buttons broadcast to HazmatAudioBroadcastReceiver.
 */
public class HazmatMediaPlayerService extends LifecycleService {
    /**
     * Changed only in onCreate and onDestroy, which Android calls on the main thread.
     */
    public static int instanceCount;

    private final IBinder binder = new LocalBinder();

    // Handed to the fragment that binds; it only checks the binder's type
    public final class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instanceCount++;
        // Leaves the foreground state when playback is stopped
        AudioPlaybackController.playbackAction.observe(this, new CallbackAdapter(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs super.onBind to move its lifecycle into the started state.
        super.onBind(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String action = intent.getStringExtra("ACTION_KEY_INSTRUCTOR9");
        // AudiobookPlayerListener starts the service once with no action: nothing is posted for it
        if (action == null) {
            return START_NOT_STICKY;
        }
        // If the icon extra is missing, the play icon is used.
        int drawable = intent.getIntExtra("DRAWABLE_KEY_INSTRUCTOR9", R.drawable.ic_play_button);
        AudiobookMedia media = AudioPlaybackController.currentMediaItem.getValue();

        // The channel id is read from a string resource. On Android 8 and later a notification on
        // a channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getString(R.string.audio_play_notification_channel))
                .setSmallIcon(R.drawable.ic_play_button)
                .setContentTitle(media != null ? media.chapterName : getString(R.string.app_name))
                .setContentText(media != null ? getString(R.string.chapter) + " " + media.numericId : null)
                .setOnlyAlertOnce(true)
                .setOngoing(!"NONE".equals(action));
        if (!"NONE".equals(action)) {
            // The label follows the action the button will send: "AUDIO_PLAY" shows "Play", and
            // any other action shows "Pause".
            builder.addAction(drawable, action.equals("AUDIO_PLAY") ? "Play" : "Pause", broadcast(action, 1));
        }
        builder.addAction(R.drawable.ic_close, getString(R.string.audio_stop), broadcast("AUDIO_STOP", 2));
        Notification notification = builder.build();
        startForeground(2, notification);
        return START_NOT_STICKY;
    }

    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(this, HazmatAudioBroadcastReceiver.class).setAction(action);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later unless mutability is asked
        // for.
        return PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDestroy() {
        // Decremented before super.onDestroy, so the count is already lower when the lifecycle
        // reaches DESTROYED.
        instanceCount--;
        super.onDestroy();
    }
}
