/*
 * Deletes every entry in the "inst9Audiofiles" folder under the app's files directory, as a
 * no-argument Kotlin function bound to the audiobook fragment. Invoking it returns false when the
 * folder is missing, the listing fails or any deletion fails.
 */
package app.audiobook;

import java.io.File;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioFileCleaner extends Lambda<Boolean> implements Function0<Boolean> {
    public final AudiobookFragment fragment;

    public AudioFileCleaner(AudiobookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Deletes the downloaded audio files; true only if every file was removed
    @Override
    public Boolean invoke() {
        // requireActivity sits outside the try, so a fragment with no activity throws instead of
        // returning false.
        File filesDir = fragment.requireActivity().getFilesDir();
        boolean deleted = false;
        try {
            File dir = new File(filesDir, "inst9Audiofiles/");
            if (dir.isDirectory()) {
                String[] children = dir.list();
                // An empty folder skips the loop and returns true.
                if (children != null) {
                    boolean success = true;
                    // The first failed delete, such as a non-empty subfolder, stops the loop and
                    // leaves the remaining entries in place.
                    for (String s : children) {
                        if (!new File(dir, s).delete()) {
                            success = false;
                            break;
                        }
                    }
                    deleted = success;
                }
            }
        } catch (Exception e) {
        }
        return deleted;
    }
}
