/*
 * Reads the settings screen's single navigation argument from a Bundle and keeps it as an
 * immutable value. fromBundle throws when the key is absent instead of falling back to a default.
 * equals, hashCode and toString depend only on that one flag.
 */
package app.privovan.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the settings screen, where fromSyviVik is required.
 */
public final class PrivoVanSettingsFragmentArgs implements NavArgs {

    public final boolean fromSyviVik;

    public static final PrivoVanSettingsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the loader before any read so that values in the Bundle can be unparcelled with
        // this app's classes.
        bundle.setClassLoader(PrivoVanSettingsFragmentArgs.class.getClassLoader());
        // The explicit key check is needed because getBoolean returns false for a missing key,
        // which would hide an absent argument.
        if (bundle.containsKey("fromSyviVik")) {
            return new PrivoVanSettingsFragmentArgs(bundle.getBoolean("fromSyviVik"));
        }
        throw new IllegalArgumentException("Required argument \"fromSyviVik\" is missing and does not have an android:defaultValue");
    }

    public PrivoVanSettingsFragmentArgs(boolean fromSyviVik) {
        this.fromSyviVik = fromSyviVik;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PrivoVanSettingsFragmentArgs) && this.fromSyviVik == ((PrivoVanSettingsFragmentArgs) obj).fromSyviVik;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which matches equals: equal flags give equal hashes.
        boolean fromDeck = this.fromSyviVik;
        if (fromDeck) {
            return 1;
        }
        return fromDeck ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("PrivoVanSettingsFragmentArgs(fromSyviVik=").append(this.fromSyviVik).append(')')
                .toString();
    }
}
