/*
 * Injection hook that DaggerAppComponent implements to fill InstructorApplication's fields.
 */
package app.di;

import org.talvalio.instructor_9th.InstructorApplication;

public interface InstructorApplicationInjector {
    void injectApplication(InstructorApplication application);
}
