/*
 * Declares the one method that injects dependencies into a MoreFragment instance.
 */
package app.more;

import org.talvalio.instructor_9th.ui.more.MoreFragment;

/**
 * Implemented by the fragment component. Called once per MoreFragment from its Hilt base.
 */
public interface MoreFragmentInjector {
    void injectMoreFragment(MoreFragment fragment);
}
