/*
 * Holds no state; its constructor takes no arguments and does nothing.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import androidx.lifecycle.ViewModel;

public final class ExamScoreViewModel extends ViewModel {


	public ExamScoreViewModel() {
	}
}
