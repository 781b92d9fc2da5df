package app.audiobook;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import functions.ActionCallback;
import reflection.Lambda;

/**
 * Always returns TRUE. The message is shown only while the fragment has a context.
 */
public final class DeleteOfflineAudiobookAction extends Lambda implements ActionCallback {
    public final AudiobookFragment fragment;

    public DeleteOfflineAudiobookAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    @Override
    public Object invoke() {
        if (this.fragment.getContext() != null) {
            this.fragment.showMessage("Currently no audiobook is available offline to delete");
        }
        return Boolean.TRUE;
    }
}
