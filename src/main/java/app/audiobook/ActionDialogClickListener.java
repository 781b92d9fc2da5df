package app.audiobook;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

/**
 * Positive-button handler shared by several dialogs. kind decides how target is cast, so kind and
 * constructor must match: the Function0 constructor takes 0 or 1, and the fragment constructor always
 * sets 2.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    // 0 = confirmed action from AudiobookFragment
    // 1 = confirmed action from PrivoVanFragment
    // any other = delete all downloads in AudiobookFragment
    public final int kind;

    public final Object target;

    public ActionDialogClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.target = action;
    }

    public ActionDialogClickListener(AudiobookFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final Function0 action = (Function0) target;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                dialog.dismiss();
                break;
            }
            case 1: {
                final Function0 action = (Function0) target;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here. If target is not an AudiobookFragment,
                // this cast throws ClassCastException.
                final AudiobookFragment fragment = (AudiobookFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.getAudiobookViewModel().deleteAllAudios(new AudioFileCleaner(fragment));
                // The dialog closes as soon as the delete has been handed to the view model, not
                // when the delete finishes.
                dialog.dismiss();
                break;
            }
        }
    }
}
