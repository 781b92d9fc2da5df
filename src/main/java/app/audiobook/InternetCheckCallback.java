/*
 * Receives the connectivity result from InternetCheckCoroutine and launches an
 * InternetStatusCoroutine on the main dispatcher. The fragment's view and LiveData therefore
 * change on the main thread rather than on the probing thread.
 */
package app.audiobook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class InternetCheckCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AudiobookFragment fragment;

    public InternetCheckCallback(AudiobookFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        // The value must be a non-null Boolean; unboxing throws otherwise.
        boolean isConnected = (Boolean) value;
        // A new scope is created for each call, so the launched job is not tied to the fragment's
        // lifecycle and needs the fragment's binding to still be set.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InternetStatusCoroutine(fragment, isConnected, null));
        return Unit.INSTANCE;
    }

}
