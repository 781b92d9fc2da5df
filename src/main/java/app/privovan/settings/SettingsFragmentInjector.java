package app.privovan.settings;

import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

/**
 * The component from HiltPrivoVanSettingsFragment.component() is cast to this type, so it must implement it.
 */
public interface SettingsFragmentInjector {
    void inject(PrivoVanSettingsFragment fragment);
}
