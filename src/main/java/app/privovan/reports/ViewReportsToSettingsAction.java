/*
 * Describes one navigation action, from the reports screen to the settings screen, carrying a
 * single boolean argument. getActionId names the action, and getArguments packs the flag into a
 * new Bundle on each call; equality, hash and text form depend only on that flag.
 */
package app.privovan.reports;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.talvalio.instructor9.R;

public final class ViewReportsToSettingsAction implements NavDirections {
    public final boolean fromSyviVik;

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The receiving screen reads the flag back under this same key, "fromSyviVik".
        arguments.putBoolean("fromSyviVik", this.fromSyviVik);
        return arguments;
    }

    public ViewReportsToSettingsAction(boolean fromSyviVik) {
        this.fromSyviVik = fromSyviVik;
    }

    @Override
    public int getActionId() {
        return R.id.action_viewReportsFragment_to_privoVanSettingsFragment;
    }

    @Override
    public boolean equals(Object object) {
        // Two actions are equal when they are the same object or both carry the same flag, for
        // example two instances built with true.
        if (this != object) {
            if (object instanceof ViewReportsToSettingsAction) {
                ViewReportsToSettingsAction other = (ViewReportsToSettingsAction)object;
                if (this.fromSyviVik == other.fromSyviVik) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, which keeps the hash consistent with equals.
        boolean value = this.fromSyviVik;
        int result;
        if (value) {
            result = 1;
        } else {
            result = value?1:0;
        }

        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionViewReportsFragmentToPrivoVanSettingsFragment(fromSyviVik=")
                .append(this.fromSyviVik).append(')').toString();
    }
}
