/*
 * The purchase getters return false until a flag has been stored. saveOption writes the
 * EXAM_ATTEMPTS value that the exam settings screen reads back, with a default of 1.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved purchase flags and exam options. Screens open it with mode 0 to read and mode 1 to
 * write; both modes use the same private preferences file.
 */
public final class NetworkStatus {
    public final SharedPreferences preferences;

    public NetworkStatus(Context context, int mode) {
        this.preferences = context.getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", Context.MODE_PRIVATE);
    }

    /** The audiobook is bought. */
    public boolean isAudioPurchased() {
        return preferences.getBoolean("AUDIO_PURCHASE", false);
    }

    /** The exam prep is bought. */
    public boolean isEnabled() {
        return preferences.getBoolean("EXAM_PURCHASE", false);
    }

    /** Attempts allowed per question in an exam. */
    public void saveOption(int attempts) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right afterwards sees the new value.
        preferences.edit().putInt("EXAM_ATTEMPTS", attempts).apply();
    }
}
