/*
 * Coroutine block that, when run, calls the onNoInternet callback once and finishes with Unit.
 */
package org.talvalio.instructor_9th.ui.audiobook;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Suspend block whose only work is calling onNoInternet.
 */
@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$createChainWorkAndAppend$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class AudiobookChainContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The callback that invokeSuspend runs, with no arguments.
    public final Function0<Unit> onNoInternet;

    public AudiobookChainContinuation(Function0<Unit> onNoInternet, Continuation<? super AudiobookChainContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onNoInternet = onNoInternet;
    }

    // Builds a fresh instance bound to the completion and runs its body straight away, returning
    // Unit without suspending.
    @Override
    public Object invoke(Object scope, Object completion) {
        AudiobookChainContinuation continuation = new AudiobookChainContinuation(onNoInternet, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the callback runs.
        ResultKt.throwOnFailure(result);
        onNoInternet.invoke();
        return Unit.INSTANCE;
    }

    // Copies the block for a new coroutine start. The value argument is not used.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudiobookChainContinuation(onNoInternet, (Continuation) continuation);
    }
}
