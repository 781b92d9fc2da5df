package app.audiobook;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import app.common.Unit;
import app.eventloop.EventScope;
import continuations.Continuation;
import formatting.TimeFormatter;
import functions.SuspendFunction2;
import suspending.ContinuationImpl;
import suspending.ContinuationMetadata;

/**
 * Suspend lambda that copies the fragment's current seek value into the seek bar and elapsed
 * label.
 */
@ContinuationMetadata(
        c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment$changeSeekValue$1$1",
        f = "AudiobookFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SeekValueUpdater extends ContinuationImpl implements SuspendFunction2 {

    public final AudiobookFragment fragment;

    public SeekValueUpdater(AudiobookFragment fragment, Continuation<? super SeekValueUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        EventScope p1_ = (EventScope) p1;
        Continuation<? super Unit> p2_ = (Continuation<? super Unit>) p2;
        // Each call builds a fresh instance through create and runs it to completion at once.
        return ((SeekValueUpdater) create(p1_, p2_)).invokeSuspend(Unit.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        com.google.android.play.core.appupdate.t_2.n(it);

        AudiobookFragment target = fragment;
        Number seekValue = target.getSeekValue();
        // A null seek value leaves both views unchanged.
        if (seekValue != null) {
            AudiobookFragment that = target;
            // The value is truncated to int. The same number drives the bar progress and the
            // formatted elapsed text.
            int seekValue1 = seekValue.intValue();

            that.miniPlayerBinding.seekBar.setProgress(seekValue1);
            that.miniPlayerBinding.elapsedText.setText(TimeFormatter.format(seekValue1));
        }

        return Unit.UNIT;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a new instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new SeekValueUpdater(fragment, (Continuation) continuation);
    }
}
