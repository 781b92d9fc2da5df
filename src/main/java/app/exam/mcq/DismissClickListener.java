/*
 * Stateless dialog button handler that only dismisses its dialog; the single INSTANCE serves as
 * the exam's Cancel button.
 */
package app.exam.mcq;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
