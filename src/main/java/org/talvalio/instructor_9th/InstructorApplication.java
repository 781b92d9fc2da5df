/*
 * Application class that creates the audio playback notification channel, starts App Center crash
 * reporting, and gives WorkManager a configuration that builds workers through the injected Hilt
 * factory.
 */
package org.talvalio.instructor_9th;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.work.Configuration;

import app.di.HiltBaseApplication;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;

import androidx.hilt.work.HiltWorkerFactory;

public final class InstructorApplication extends HiltBaseApplication implements
        Configuration.Provider {

    /**
     * Factory that WorkManager uses to create workers.
     */
    @Inject
    public HiltWorkerFactory workerFactory;

    public InstructorApplication() {
        super();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // The Kotlin-style lateinit check runs here: a missing factory raises an
        // uninitialized-property error naming "workerFactory", not a plain NullPointerException.
        final HiltWorkerFactory factory = this.workerFactory;
        if (factory != null) {
            return new Configuration.Builder().setWorkerFactory(factory).build();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            // The helper call above always throws; this statement only satisfies Java's rule that
            // the method must end in a return or throw.
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so older devices skip this block and post
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String playAudioChannelId = getApplicationContext().getResources().getString(R.string.audio_play_notification_channel);
            final String channelName = getApplicationContext().getResources().getString(R.string.audio_play_notification_channel_description);
            // Low importance shows the notification without sound. Creating it on every launch is
            // harmless, because the platform keeps an existing channel with the same id and only
            // updates its name.
            NotificationChannel channel = new NotificationChannel(playAudioChannelId, channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // App Center is started after the channel setup, with the Crashes module as the only
        // service enabled.
        AppCenter.start(this, "<APP_CENTER_SECRET>", Crashes.class);
    }

}
