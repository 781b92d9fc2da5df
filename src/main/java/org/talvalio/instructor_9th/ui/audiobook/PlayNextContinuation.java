package org.talvalio.instructor_9th.ui.audiobook;

import aa.d_2;

import ca.e_2;
import ca.h_2;

import com.google.android.play.core.appupdate.t_2;

import ga.a_2;
import ga.p_2;

import app.audiobook2.AudiobookMedia;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;

import app.common.j_2;

/**
 * Either makes mediaItem current right away or defers to onComplete. Exactly one of the two
 * happens.
 */
@e_2(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$playNextOrPrevious$1$1$1$1$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayNextContinuation extends h_2 implements p_2 {
    public final boolean playNow;
    public final AudiobookMedia mediaItem;
    public final a_2<j_2> onComplete;

    public PlayNextContinuation(boolean playNow, AudiobookMedia mediaItem, a_2<j_2> onComplete,
            d_2<? super PlayNextContinuation> continuation) {
        super(2, (d_2) continuation);
        this.playNow = playNow;
        this.mediaItem = mediaItem;
        this.onComplete = onComplete;
    }

    @Override
    public Object k(Object scope, Object completion) {
        // Runs a fresh copy immediately with Unit. Each invocation takes one branch once.
        PlayNextContinuation continuation = new PlayNextContinuation(playNow, mediaItem, onComplete, (d_2) completion);
        j_2 unit = j_2.a;
        continuation.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        t_2.n(result);
        if (playNow) {
            // Setting currentMediaItem is what switches the item. onComplete is not called on this
            // path.
            AudioPlaybackController.currentMediaItem.j(mediaItem);
        } else {
            onComplete.a();
        }
        return j_2.a;
    }

    @Override
    public final d_2<j_2> o(Object value, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new PlayNextContinuation(playNow, mediaItem, onComplete, (d_2) continuation);
    }
}
