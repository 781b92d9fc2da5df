/*
 * Turns player positions in milliseconds into "m:ss" text, or "h:mm:ss" from one hour on.
 */
package formatting;

import java.util.Locale;

/**
 * Player positions in milliseconds as text: "m:ss", or "h:mm:ss" from one hour on.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(int millis) {
        // Negative input counts as zero, and milliseconds are truncated: 3725000 gives 3725 s,
        // which is 1 hour, 2 minutes and 5 seconds, "1:02:05"; 65999 gives "1:05".
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds % 60);
    }
}
