/*
 * Runs a one-shot connectivity probe as a coroutine body. It opens a socket to the address built
 * by AudioServerSettings.probeAddress and passes TRUE or FALSE to an InternetCheckCallback, which
 * forwards the result to InternetStatusCoroutine on the main dispatcher. The connect call blocks
 * the thread running the body for up to the timeout.
 */
package app.audiobook;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.Socket;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment$setUpInternetCheck$1$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class InternetCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudiobookFragment fragment;

    public InternetCheckCoroutine(AudiobookFragment audiobookFragment, Continuation<? super InternetCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = audiobookFragment;
    }

    // Builds a fresh instance and runs its body at once, returning Unit; the scope argument is not
    // read.
    @Override
    public Object invoke(Object scope, Object continuation) {
        InternetCheckCoroutine coroutine = new InternetCheckCoroutine(fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InternetCheckCoroutine coroutine = new InternetCheckCoroutine(fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    /**
     * Probes connectivity by opening a TCP connection to a public DNS server and reports the result.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);
        Function1 postCheck = new InternetCheckCallback(fragment);
        Intrinsics.checkNotNullParameter(postCheck, "postCheck");
        try {
            Socket socket = new Socket();
            try {
                // Waits at most 2000 ms for the connection; TRUE is reported only after connect
                // returns.
                socket.connect(AudioServerSettings.probeAddress(fragment.getAudiobookViewModel().getContext(), "8.8.8.8", 53), 2000);
                postCheck.invoke(Boolean.TRUE);
            } catch (Throwable th) {
                CloseableKt.closeFinally(socket, th);
                throw th;
            }
            CloseableKt.closeFinally(socket, null);
        } catch (IOException e) {
            System.out.println(e);
            postCheck.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
