package app.audiobook;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import support.KotlinHelpers;

/**
 * Moves the probe result back to the main dispatcher, because InternetStatusCoroutine touches
 * views. Each call launches in a new scope that is not tied to the fragment's lifecycle.
 */
public final class InternetCheckCallback extends Lambda implements Function1 {

    public final AudiobookFragment fragment;

    public InternetCheckCallback(AudiobookFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        boolean isConnected = (Boolean) obj;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        CoroutineLauncher.launch(KotlinHelpers.coroutineScope(MainDispatcherLoader.dispatcher), null, 0, new InternetStatusCoroutine(fragment, isConnected, null), 3, null);
        return Unit.INSTANCE;
    }

}
