package app.audiobook;

import app.common.Unit;
import app.eventloop.Alerts;
import functions.ActionCallback;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import reflection.Lambda;

/**
 * Passed by AudiobookPurchaseAction to NetworkCheckTask as the response to take when the device is
 * offline.
 */
public final class NoInternetAction extends Lambda implements ActionCallback {
    public final AudiobookFragment fragment;

    public NoInternetAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    /**
     * Shows the alert through the fragment, then returns Unit to satisfy ActionCallback.
     */
    @Override
    public Object invoke() {
        Alerts.show(this.fragment.K0(), "No internet connection", "Please connect to internet to listen to audiobooks.");
        return Unit.UNIT;
    }
}
