/*
 * Declares the one method that injects dependencies into the IdentifyQuizFragment instance passed
 * to it.
 */
package app.identify;

import org.talvalio.instructor_9th.ui.identify.IdentifyQuizFragment;

/**
 * Implemented by the fragment component. Called once per IdentifyQuizFragment from its Hilt base.
 */
public interface IdentifyQuizFragmentInjector {
    void injectIdentifyQuizFragment(IdentifyQuizFragment fragment);
}
