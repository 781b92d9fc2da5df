/*
 * Injects the receiver's fields once, lazily, using the component found from the context of the
 * first broadcast. injected is set only after injection returns, so if injection throws, the next
 * broadcast tries again. The volatile flag and the lock together let concurrent broadcasts inject
 * only once.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receivers.HazmatAudioBroadcastReceiverInjector;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import org.talvalio.instructor_9th.data.services.audio.HazmatAudioBroadcastReceiver;

// Hilt base for HazmatAudioBroadcastReceiver
public abstract class BaseAudioBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    /**
     * Injects the receiver's fields on the first broadcast; subclasses call super first.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((HazmatAudioBroadcastReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((HazmatAudioBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
