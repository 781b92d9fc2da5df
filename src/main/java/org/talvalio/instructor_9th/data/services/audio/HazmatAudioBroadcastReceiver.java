/*
 * Handles media notification actions for the audio player: the play, pause and stop intent actions
 * are applied to AudioPlaybackController. After play or pause, it restarts
 * HazmatMediaPlayerService with the opposite action and its icon, so the notification button
 * toggles. Stop tears down playback, the notification and the service. Intents with no action, or
 * that arrive while no media item is current, are ignored.
 */
package org.talvalio.instructor_9th.data.services.audio;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.talvalio.instructor9.R;

import receiver.BaseAudioBroadcastReceiver;
import receiver.StopAudioTask;

import app.audio.AudioRepository;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HazmatAudioBroadcastReceiver extends BaseAudioBroadcastReceiver {
    public AudioRepository audioRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver runs first for every intent, including the ones that are then ignored
        // here.
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (AudioPlaybackController.currentMediaItem.getValue() == null) {
            return;
        }
        switch (action) {
            case "AUDIO_PLAY":
                AudioPlaybackController.play();
                if (context != null) {
                    sendPlayerAction(context, "AUDIO_PAUSE", R.drawable.ic_pause_button);
                }
                break;
            case "AUDIO_PAUSE":
                AudioPlaybackController.pause();
                if (context != null) {
                    sendPlayerAction(context, "AUDIO_PLAY", R.drawable.ic_play_button);
                }
                break;
            case "AUDIO_STOP":
                // Launches StopAudioTask on a main-dispatcher scope. The task is dispatched later,
                // after the synchronous stop and the posts below.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopAudioTask(this, null));
                AudioPlaybackController.stop();
                AudioPlaybackController.isPlaying.postValue(Boolean.FALSE);
                // Clearing the current item makes later AUDIO_* intents return early until a new
                // item is set.
                AudioPlaybackController.currentMediaItem.postValue(null);
                if (context != null) {
                    NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
                    if (manager != null) {
                        // Removes the notification posted under ID 2.
                        manager.cancel(2);
                    }
                    context.stopService(new Intent(context, HazmatMediaPlayerService.class));
                }
                break;
        }
    }

    /**
     * Passes the next action and its drawable to the service as startService extras. A service
     * that is already running receives them in onStartCommand.
     */
    public final void sendPlayerAction(Context context, String action, int drawable) {
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWABLE_KEY_INSTRUCTOR9", drawable);
        bundle.putString("ACTION_KEY_INSTRUCTOR9", action);
        Intent intent = new Intent(context, HazmatMediaPlayerService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
