/*
 * Coroutine body, as a Kotlin SuspendLambda, that copies the player's current position into the
 * mini-player's seek bar and elapsed-time label. SeekBarTask launches it on the main dispatcher.
 * The coroutine machinery calls create to bind a new instance to a continuation and then calls
 * invokeSuspend, which does all the work in one step because nothing in it suspends. invoke takes
 * the same path when the lambda is called directly with a scope and a continuation.
 */
package app.audiobook;

import kotlin.ResultKt;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import formatting.TimeFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment$changeSeekValue$1$1",
        f = "AudiobookFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SeekValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudiobookFragment fragment;

    public SeekValueUpdater(AudiobookFragment fragment, Continuation<? super SeekValueUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation<? super Unit> continuation = (Continuation<? super Unit>) p2;
        // Builds a fresh instance for the continuation through create, then runs its body with
        // Unit as the resume value.
        return ((SeekValueUpdater) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // This rethrows the exception when the coroutine was resumed with a failure result instead
        // of a value.
        ResultKt.throwOnFailure(it);

        AudiobookFragment target = fragment;
        Number seekValue = target.currentPlayerPosition();
        // A null position leaves both the seek bar and the label unchanged.
        if (seekValue != null) {
            AudiobookFragment that = target;
            int position = seekValue.intValue();

            that.miniPlayerBinding.seekBar.setProgress(position);
            that.miniPlayerBinding.tvElapsedTime.setText(TimeFormatter.format(position));
        }

        // Returning Unit rather than a suspension marker completes the coroutine on this call.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance keeps the same fragment, so each run reads the fragment's current
        // views.
        return (Continuation<Unit>) (Continuation) new SeekValueUpdater(fragment, (Continuation) continuation);
    }
}
