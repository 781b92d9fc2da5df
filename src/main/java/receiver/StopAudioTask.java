/*
 * Runs as a resumable state machine. invokeSuspend starts with label 0; if updateProgress
 * suspends, the task returns the suspended marker and later resumes into case 1 with the call's
 * result. invoke builds a fresh task through create and runs it, so each launch starts at label 0,
 * and its first argument is ignored. Nothing is saved when there is no current item, no player or
 * no repository yet.
 */
package receiver;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.HazmatAudioBroadcastReceiver;

/**
 * Saves the stopped chapter's position through the receiver's repository. It is launched on Main
 * before the receiver clears the current item, and both the clear and this task are posted to the
 * main thread in that order, so the item and the player are still there when it runs.
 */
@DebugMetadata(c = "org.talvalio.instructor_9th.data.services.audio.HazmatAudioBroadcastReceiver$onReceive$1", f = "HazmatAudioBroadcastReceiver.kt", l = {}, m = "invokeSuspend")
public final class StopAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HazmatAudioBroadcastReceiver receiver;
    public int label;

    public StopAudioTask(HazmatAudioBroadcastReceiver receiver, Continuation<? super StopAudioTask> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StopAudioTask(receiver, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StopAudioTask) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                AudiobookMedia media = AudioPlaybackController.currentMediaItem.getValue();
                ExoPlayer player = AudioPlaybackController.player;
                if (media == null || player == null || receiver.audioRepository == null) {
                    return Unit.INSTANCE;
                }
                // Set before the call, so a resume after suspension enters case 1 instead of
                // starting over.
                label = 1;
                // The player gives a long millisecond position. The int cast holds it exactly up
                // to 2,147,483,647 ms, about 596 hours.
                Object saved = receiver.audioRepository.updateProgress((int) player.getCurrentPosition(), media.chapterId, this);
                if (saved == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return saved;
                }
                break;
            }
            case 1:
                // Rethrows any failure from updateProgress that is delivered on resume.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
