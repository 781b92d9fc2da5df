/*
 * Declares the one method that injects dependencies into an IdentifyFragment instance.
 */
package app.identify;

import org.talvalio.instructor_9th.ui.identify.IdentifyFragment;

/**
 * Implemented by the fragment component. Called once per IdentifyFragment from its Hilt base.
 */
public interface IdentifyFragmentInjector {
    void injectIdentifyFragment(IdentifyFragment fragment);
}
