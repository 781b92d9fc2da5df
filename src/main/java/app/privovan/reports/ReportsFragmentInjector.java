package app.privovan.reports;

import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsFragment;

/**
 * HiltViewReportsFragment casts its component to this type, so a component without it fails at that cast.
 */
public interface ReportsFragmentInjector {
    void inject(ViewReportsFragment viewReportsFragment);
}
