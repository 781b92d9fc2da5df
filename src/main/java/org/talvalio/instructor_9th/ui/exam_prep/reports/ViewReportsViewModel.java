/*
 * Holds the reports LiveData and the injected repository, and passes itself to
 * ViewReportsJobsKt.loadReports from the constructor.
 */
package org.talvalio.instructor_9th.ui.exam_prep.reports;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.audio.PrivoVanRepository;

public final class ViewReportsViewModel extends ViewModel {
	public final PrivoVanRepository repository;
	public MutableLiveData<List<PrivoVanEntity>> reports;

	public ViewReportsViewModel(PrivoVanRepository repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
		// reports is assigned before loadReports receives this instance, so the field is set when
		// that call runs.
		this.reports = new MutableLiveData<>();
		ViewReportsJobsKt.loadReports(this);
	}
}
