/*
 * Each function launches a new coroutine in viewModelScope and returns its Job. The work is
 * cancelled when the view model is cleared, and repeated calls run as separate jobs.
 */
package org.talvalio.instructor_9th.ui.exam_prep.reports

import androidx.lifecycle.viewModelScope
import app.privovan.reports.AllChaptersDataLoader
import app.privovan.reports.ChapterCheckStatusUpdater
import app.privovan.reports.DeselectAllExamsAction
import kotlinx.coroutines.launch

// Starts the suspending report jobs in the view model's scope for their Java callers.

fun ViewReportsViewModel.loadReports() = viewModelScope.launch { AllChaptersDataLoader(this@loadReports).run() }

fun ViewReportsViewModel.deselectAllExams() = viewModelScope.launch { DeselectAllExamsAction(this@deselectAllExams).run() }

fun ViewReportsViewModel.checkChapter(id: String) = viewModelScope.launch { ChapterCheckStatusUpdater(this@checkChapter, id).run() }
