/*
 * Stateless ViewModel that the courses fragment obtains lazily.
 */
package org.talvalio.instructor_9th.ui.courses;

import androidx.lifecycle.ViewModel;

public final class CoursesViewModel extends ViewModel {}
