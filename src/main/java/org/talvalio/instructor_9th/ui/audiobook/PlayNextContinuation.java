/*
 * Coroutine block that either posts the given media item as AudioPlaybackController's current item
 * or calls onNoInternet. The playNow flag captured at construction decides which.
 */
package org.talvalio.instructor_9th.ui.audiobook;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;

import kotlin.Unit;

/**
 * Either makes mediaItem current right away or defers to onNoInternet. Exactly one of the two
 * happens.
 */
@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel$playNextOrPrevious$1$1$1$1$1", f = "AudiobookViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlayNextContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // When true, mediaItem is posted. When false, onNoInternet is called and mediaItem is left
    // unused.
    public final boolean playNow;
    public final AudiobookMedia mediaItem;
    public final Function0<Unit> onNoInternet;

    public PlayNextContinuation(boolean playNow, AudiobookMedia mediaItem, Function0<Unit> onNoInternet,
            Continuation<? super PlayNextContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.playNow = playNow;
        this.mediaItem = mediaItem;
        this.onNoInternet = onNoInternet;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance with the same captured values runs at once with Unit, so invoke completes
        // synchronously and returns Unit.
        PlayNextContinuation continuation = new PlayNextContinuation(playNow, mediaItem, onNoInternet, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before either branch runs.
        ResultKt.throwOnFailure(result);
        // For example, with playNow true and item B, B is posted. Observers of currentMediaItem
        // receive it on a later main-thread delivery, not during this call.
        if (playNow) {
            // Setting currentMediaItem is what switches the item. onNoInternet is not called on this
            // path.
            AudioPlaybackController.currentMediaItem.postValue(mediaItem);
        } else {
            onNoInternet.invoke();
        }
        return Unit.INSTANCE;
    }

    // Copies the three captured values into a new instance for a fresh start.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayNextContinuation(playNow, mediaItem, onNoInternet, (Continuation) continuation);
    }
}
