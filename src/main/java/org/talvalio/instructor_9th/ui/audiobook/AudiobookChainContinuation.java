package org.talvalio.instructor_9th.ui.audiobook;

import aa.d_2;

import ca.e_2;
import ca.h_2;

import com.google.android.play.core.appupdate.t_2;

import ga.a_2;
import ga.p_2;

import app.common.j_2;

/**
 * Suspend block whose only work is calling onComplete.
 */
@e_2(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$createChainWorkAndAppend$1$1$2", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class AudiobookChainContinuation extends h_2 implements p_2 {
    public final a_2<j_2> onComplete;

    public AudiobookChainContinuation(a_2<j_2> onComplete, d_2<? super AudiobookChainContinuation> continuation) {
        super(2, (d_2) continuation);
        this.onComplete = onComplete;
    }

    @Override
    public Object k(Object scope, Object completion) {
        AudiobookChainContinuation continuation = new AudiobookChainContinuation(onComplete, (d_2) completion);
        j_2 unit = j_2.a;
        continuation.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        t_2.n(result);
        onComplete.a();
        return j_2.a;
    }

    @Override
    public final d_2<j_2> o(Object value, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new AudiobookChainContinuation(onComplete, (d_2) continuation);
    }
}
