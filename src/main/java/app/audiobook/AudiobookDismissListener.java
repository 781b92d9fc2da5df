/*
 * Negative-button handler whose two kinds both just dismiss, so kind changes nothing. It holds no
 * per-dialog state, so the shared static instances can be reused, as the options listener does for
 * its download dialog.
 */
package app.audiobook;

import android.content.DialogInterface;


public final class AudiobookDismissListener implements DialogInterface.OnClickListener {

    // 0 = audiobook dismiss
    // any other = exam prep dismiss
    public final int kind;

    public AudiobookDismissListener(int kind) {
        this.kind = kind;
    }

    public static final AudiobookDismissListener audiobookInstance =
            new AudiobookDismissListener(0);

    public static final AudiobookDismissListener privoVanInstance =
            new AudiobookDismissListener(1);

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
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
