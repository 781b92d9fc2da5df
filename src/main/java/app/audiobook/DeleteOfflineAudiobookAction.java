/*
 * A Function0 callback that shows a snackbar saying no offline audiobook can be deleted while the
 * fragment has a context, then returns TRUE.
 */
package app.audiobook;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteOfflineAudiobookAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final AudiobookFragment fragment;

    public DeleteOfflineAudiobookAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Boolean invoke() {
        // A null context skips only the snackbar; the result is still TRUE.
        if (this.fragment.getContext() != null) {
            this.fragment.showSnackbar("Currently no audiobook is available offline to delete");
        }
        return Boolean.TRUE;
    }
}
