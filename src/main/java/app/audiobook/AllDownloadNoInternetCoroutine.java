/*
 * Wraps a no-internet callback as a two-argument suspend lambda. invoke copies it through create
 * and runs the body at once. invokeSuspend rethrows a failed resume value and otherwise calls
 * onNoInternet, returning Unit without ever suspending.
 */
package app.audiobook;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine whose body only runs onNoInternet. ConnectivityCheckCallback launches it when the
 * connectivity check fails.
 */
@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$createFullChainWorkerForAllDownload$1$1$2", f="AudiobookViewModel.kt", l={}, m="invokeSuspend")
public final class AllDownloadNoInternetCoroutine
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> onNoInternet;

    // The 2 passed to SuspendLambda is the lambda's arity, matching the two parameters of
    // Function2.
    public AllDownloadNoInternetCoroutine(Function0<Unit> onNoInternet, Continuation<? super AllDownloadNoInternetCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onNoInternet = onNoInternet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance that keeps the same onNoInternet, so the lambda can be
        // launched more than once.
        return (Continuation<Unit>) (Continuation) new AllDownloadNoInternetCoroutine(onNoInternet, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both arguments go to create. The body never reads p1, and it finishes in one step, so
        // the result is always Unit.
        return ((AllDownloadNoInternetCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed Result arriving in value is rethrown here, so onNoInternet is skipped in that
        // case.
        ResultKt.throwOnFailure(value);
        onNoInternet.invoke();
        return Unit.INSTANCE;
    }
}
