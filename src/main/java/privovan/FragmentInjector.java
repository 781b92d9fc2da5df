package privovan;

import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;

// Injects the dependencies of PrivoVanFragment.
public interface FragmentInjector {
    /**
     * Called once per fragment instance from HiltPrivoVanFragment.inject.
     */
    void inject(PrivoVanFragment fragment);
}
