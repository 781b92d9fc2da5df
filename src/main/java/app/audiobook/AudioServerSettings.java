/*
 * Resolves two network settings for the audiobook. Each is read first from a private preferences
 * file and then from a string resource. preferences is the shared accessor for both. baseUrl
 * returns the stored string as it is, while probeAddress also splits it into an InetSocketAddress.
 */
package app.audiobook;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.InetSocketAddress;

import org.talvalio.instructor9.R;

/**
 * Where the audiobook talks to: the audio server's base URL (downloads and streaming fetch
 * BASE + chapterId + ".mp3") and the address of the connectivity probe. Each is a setting: a
 * saved preference, else the string resource.
 */
public final class AudioServerSettings {
    public static final String PREFS_NAME = "PREFS_AUDIO_SERVER";
    public static final String KEY_SERVER_URL = "AUDIO_SERVER_URL";
    public static final String KEY_PROBE_ADDRESS = "CONNECTIVITY_PROBE_ADDRESS";

    private AudioServerSettings() {
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String baseUrl(Context context) {
        String url = preferences(context).getString(KEY_SERVER_URL, null);
        // An empty saved value is treated like a missing one, so the resource is used in both
        // cases.
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.audio_server_url);
        }
        return url;
    }

    /** The probe's host:port setting, which stands in for the host and port the caller names. */
    public static InetSocketAddress probeAddress(Context context, String host, int port) {
        String address = preferences(context).getString(KEY_PROBE_ADDRESS, null);
        if (address == null || address.isEmpty()) {
            address = context.getString(R.string.connectivity_probe_address);
        }
        // The split is at the last colon, so a value "host:443" gives host "host" and port 443. A
        // value with no colon throws StringIndexOutOfBoundsException, and a non-numeric port
        // throws NumberFormatException.
        int colon = address.lastIndexOf(':');
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}
