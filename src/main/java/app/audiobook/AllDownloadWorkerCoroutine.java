/*
 * Probes network reachability inside a coroutine body and passes the result, as a Boolean, to
 * ConnectivityCheckCallback, which acts on it. The class uses Kotlin's SuspendLambda form. invoke
 * calls create to get a fresh copy that carries the same view model and onNoInternet, then runs
 * invokeSuspend on that copy. The socket connect blocks for up to 2000 ms with no suspension
 * point, so the body holds its thread until the probe ends.
 */
package app.audiobook;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.net.Socket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

/**
 * Checks connectivity, then passes the result to ConnectivityCheckCallback, which either starts
 * the full download chain or runs onNoInternet.
 */
@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1", f="AudiobookViewModel.kt", l={}, m="invokeSuspend")
public final class AllDownloadWorkerCoroutine
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudiobookViewModel viewModel;

    public final Function0<Unit> onNoInternet;

    public AllDownloadWorkerCoroutine(AudiobookViewModel viewModel, Function0<Unit> onNoInternet, Continuation<? super AllDownloadWorkerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.onNoInternet = onNoInternet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllDownloadWorkerCoroutine(viewModel, onNoInternet, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AllDownloadWorkerCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);

        Function1 postCheck = new ConnectivityCheckCallback(viewModel, onNoInternet);

        // Connectivity check: a TCP connection to a public DNS server within 2 seconds
        try {
            Socket socket = new Socket();

            try {
                socket.connect(AudioServerSettings.probeAddress(viewModel.getContext(), "8.8.8.8", 53), 2000);
                postCheck.invoke(Boolean.TRUE);
            } catch (Throwable cause) {
                // closeFinally closes the socket and attaches any close error to the original
                // cause before it is rethrown.
                CloseableKt.closeFinally(socket, cause);
                throw cause;
            }
            CloseableKt.closeFinally(socket, null);
        } catch (IOException exception) {

              // Any IOException, including a connect timeout, counts as no connection.
              System.out.println(exception);
            postCheck.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
