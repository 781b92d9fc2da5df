/*
 * A single-method contract for injecting the members of a CoursesFragment.
 */
package app.courses;

import org.talvalio.instructor_9th.ui.courses.CoursesFragment;

/**
 * Implemented by the fragment component. Called once per CoursesFragment from its Hilt base.
 */
public interface CoursesFragmentInjector {
    void injectCoursesFragment(CoursesFragment fragment);
}
