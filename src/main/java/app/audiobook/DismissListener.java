/*
 * Holds only an int and no per-dialog state, so its three static instances can be shared across
 * dialogs. The options listener uses audiobookInstance as Cancel on its delete-all confirmation.
 */
package app.audiobook;

import android.content.DialogInterface;


/**
 * Negative-button handler. All three kinds end in a plain dismiss.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    // 0 = audiobook dismiss
    // 1 = exam prep dismiss
    // any other = plain dismiss
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    public static final DismissListener audiobookInstance =
            new DismissListener(0);

    public static final DismissListener privoVanInstance =
            new DismissListener(1);

    /**
     * Kind 2 matches neither case label and takes the default branch.
     */
    public static final DismissListener defaultInstance =
            new DismissListener(2);

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
