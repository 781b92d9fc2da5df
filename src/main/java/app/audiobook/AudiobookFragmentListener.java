/*
 * Declares one callback that receives an AudiobookFragment instance.
 */
package app.audiobook;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public interface AudiobookFragmentListener {
    void onAudiobookFragment(AudiobookFragment fragment);
}
