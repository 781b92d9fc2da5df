package app.audiobook;

import kotlin.Unit;
import app.eventloop.AlertDialogs;
import kotlin.jvm.functions.Function0;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import kotlin.jvm.internal.Lambda;

/**
 * Passed by DownloadAllAction to AllDownloadWorkerCoroutine as the response to take when the device is
 * offline.
 */
public final class NoInternetAction extends Lambda<Unit> implements Function0<Unit> {
    public final AudiobookFragment fragment;

    public NoInternetAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    /**
     * Shows the alert through the fragment, then returns Unit to satisfy Function0.
     */
    @Override
    public Unit invoke() {
        AlertDialogs.show(this.fragment.requireActivity(), "No internet connection", "Please connect to internet to listen to audiobooks.");
        return Unit.INSTANCE;
    }
}
