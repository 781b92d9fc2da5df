/*
 * Applies a connectivity result on the main dispatcher by updating the view model's isConnected
 * LiveData and showing or hiding the fragment's no-internet view. InternetCheckCallback launches
 * one instance per probe, with the result captured in isConnected.
 */
package app.audiobook;

import android.view.View;

import org.talvalio.instructor9.databinding.AudiobookBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

@DebugMetadata(c = "org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment$setUpInternetCheck$1$1$1$1", f = "AudiobookFragment.kt", l = {}, m = "invokeSuspend")
public final class InternetStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Probe result captured at construction and carried into each copy that invoke or create
    // builds.
    public final boolean isConnected;
    public final AudiobookFragment fragment;

    // Builds a fresh instance with the same result and runs its body at once, returning Unit.
    @Override
    public Object invoke(Object scope, Object continuation) {
        InternetStatusCoroutine coroutine = new InternetStatusCoroutine(fragment, isConnected, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public InternetStatusCoroutine(AudiobookFragment audiobookFragment, boolean isConnected, Continuation<? super InternetStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = audiobookFragment;
        this.isConnected = isConnected;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InternetStatusCoroutine coroutine = new InternetStatusCoroutine(fragment, isConnected, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        AudiobookFragment audiobookFragment = fragment;
        AudiobookViewModel viewModel = audiobookFragment.getAudiobookViewModel();
        boolean connected = isConnected;
        // Posts only when the value differs from the last applied one, so observers are not
        // notified again with an unchanged state. getValue does not see a post that is still
        // pending.
        if (!Intrinsics.areEqual(Boolean.valueOf(connected), viewModel.isConnected.getValue())) {
            viewModel.isConnected.postValue(Boolean.valueOf(connected));
        }
        // Needs the fragment's binding set; throws if the view has not been created.
        AudiobookBinding binding = fragment.binding;
        if (binding != null) {
            // Connected hides the no-internet view; disconnected shows it.
            binding.noInternetView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
