/*
 * Zero-argument Kotlin function given to the fragment's clear dialog; invoking it calls
 * clearTestResults on the fragment's view model, shows a snackbar, and returns Unit.
 */
package privovan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;

// Clears the test results once the user has confirmed.
public final class ClearTestResultsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrivoVanFragment fragment;

    public ClearTestResultsAction(PrivoVanFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        ClearTestResultsContinuationKt.clearTestResults(fragment.getViewModel());
        fragment.showSnackbar("Test results cleared");
        return Unit.INSTANCE;
    }
}
