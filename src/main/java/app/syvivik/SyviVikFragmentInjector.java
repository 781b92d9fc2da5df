/*
 * Implemented by the fragment component; the Hilt base casts its component to this type and calls
 * it on the first attach only.
 */
package app.syvivik;

import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikFragment;

/**
 * Implemented by the fragment component. Called once per SyviVikFragment from its Hilt base.
 */
public interface SyviVikFragmentInjector {
    void injectSyviVikFragment(SyviVikFragment fragment);
}
