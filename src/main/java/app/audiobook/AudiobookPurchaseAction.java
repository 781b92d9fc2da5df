package app.audiobook;

import app.common.Unit;
import app.eventloop.Dispatchers;
import builders.CoroutineLauncher;
import functions.ActionCallback;
import java.util.Objects;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import reflection.Lambda;
import scopes.ScopeFactory;

/**
 * Starts the network check for the audiobook screen, with NoInternetAction as the offline
 * response.
 */
public final class AudiobookPurchaseAction extends Lambda implements ActionCallback {
    public final AudiobookFragment fragment;

    public AudiobookPurchaseAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Object invoke() {
        AudiobookFragment audiobookFragment = this.fragment;
        int i = AudiobookFragment.DEFAULT_POSITION;
        AudiobookViewModel model = audiobookFragment.getViewModel();
        NoInternetAction noInternetAction = new NoInternetAction(this.fragment);
        // A null view model throws here, on the calling thread, before any coroutine is started.
        Objects.requireNonNull(model);
        // The check runs on the IO dispatcher so it stays off the main thread. invoke returns Unit
        // before the check finishes.
        CoroutineLauncher.launch(ScopeFactory.create(Dispatchers.IO), null, 0, new NetworkCheckTask(model, noInternetAction, null), 3, null);
        return Unit.UNIT;
    }
}
