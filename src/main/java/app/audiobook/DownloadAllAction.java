/*
 * Starts the download-all flow. Each run fetches the fragment's view model, builds a
 * NoInternetAction bound to the same fragment, and hands both to an AllDownloadWorkerCoroutine
 * launched in a new IO scope.
 */
package app.audiobook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Objects;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the network check for the audiobook screen, with NoInternetAction as the offline
 * response.
 */
public final class DownloadAllAction extends Lambda<Unit> implements Function0<Unit> {
    public final AudiobookFragment fragment;

    public DownloadAllAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Unit invoke() {
        AudiobookFragment audiobookFragment = this.fragment;
        // The view model is fetched on every invocation rather than kept from construction, so
        // each run uses the fragment's current one.
        AudiobookViewModel model = audiobookFragment.getAudiobookViewModel();
        NoInternetAction noInternetAction = new NoInternetAction(this.fragment);
        // A null view model throws here, on the calling thread, before any coroutine is started.
        Objects.requireNonNull(model);
        // The check runs on the IO dispatcher so it stays off the main thread. invoke returns Unit
        // before the check finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllDownloadWorkerCoroutine(model, noInternetAction, null));
        return Unit.INSTANCE;
    }
}
