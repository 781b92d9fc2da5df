/*
 * A static helper that builds and shows, on the given activity, an AlertDialog with a title, a
 * message and an OK button.
 */
package app.eventloop;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.exam.mcq.DismissClickListener;

/**
 * A message dialog with an OK button.
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static void show(Activity activity, String title, String message) {
        // The dialog is shown at once, and the caller gets no reference to it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", DismissClickListener.INSTANCE)
                .show();
    }
}
