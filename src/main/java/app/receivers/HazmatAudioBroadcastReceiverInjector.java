/*
 * Declares the member-injection call that supplies a HazmatAudioBroadcastReceiver instance with
 * its dependencies.
 */
package app.receivers;

import org.talvalio.instructor_9th.data.services.audio.HazmatAudioBroadcastReceiver;

/**
 * Implemented by DaggerAppComponent. The receiver's base calls it when a broadcast arrives.
 */
public interface HazmatAudioBroadcastReceiverInjector {
    void injectReceiver(HazmatAudioBroadcastReceiver receiver);
}
