/*
 * A single-method contract for injecting the members of a MainActivity.
 */
package app.di;

import org.talvalio.instructor_9th.MainActivity;

/**
 * Implemented by the activity component and called from OnContextAvailableListener.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
