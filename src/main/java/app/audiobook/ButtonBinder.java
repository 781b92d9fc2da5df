/*
 * Attaches an AudiobookOptionsClickListener, built from the fragment and an option number, to the
 * given image button.
 */
package app.audiobook;

import android.widget.ImageButton;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class ButtonBinder {
    public static void bindClickListener(AudiobookFragment fragment, int option, ImageButton button) {
        button.setOnClickListener(new AudiobookOptionsClickListener(fragment, option));
    }
}
