/*
 * Shows a no-internet alert dialog on the fragment's activity when invoked as a zero-argument
 * function, returning Unit. requireActivity throws if the fragment has no activity at that moment.
 */
package app.audiobook;

import app.eventloop.AlertDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class NoInternetAlert extends Lambda<Unit> implements Function0<Unit> {


    public final AudiobookFragment fragment;

    public NoInternetAlert(AudiobookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        AlertDialogs.show(fragment.requireActivity(), "No internet connection", "Please connect to internet to listen to audiobooks.");
        return Unit.INSTANCE;
    }

}
