/*
 * Declares the one method that injects dependencies into a HomeFragment instance.
 */
package app.home;

import org.talvalio.instructor_9th.ui.home.HomeFragment;

/**
 * Implemented by the fragment component. Called once per HomeFragment from its Hilt base.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment fragment);
}
