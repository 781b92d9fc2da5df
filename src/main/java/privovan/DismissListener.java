/*
 * Stateless dialog button listener that dismisses its dialog whichever button was pressed, shared
 * through one INSTANCE.
 */
package privovan;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
