/*
 * Holds the exam-prep screen's state, namely a list of PrivoVanEntity items, a selected index and
 * a count of attempted chapters, with loaders started from the constructor and the injected
 * repository kept in a field.
 */
package org.talvalio.instructor_9th.ui.exam_prep;

import androidx.lifecycle.ViewModel;

import privovan.LoadAttemptedCountContinuationKt;
import privovan.LoadSyviVikContinuationKt;

import java.util.List;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import kotlin.collections.CollectionsKt;

import app.audio.PrivoVanRepository;

public final class PrivoVanViewModel extends ViewModel {

    public int selectedIndex;

    public final PrivoVanRepository repository;

    public List<PrivoVanEntity> items;

    // Chapters with at least one attempted question; 0 means there are no test results.
    public int attemptedChapterCount;


    public PrivoVanViewModel(PrivoVanRepository repository) {
        super();
        this.repository = repository;
        // Starts as an empty list, so code reading it before any load sees zero items rather than
        // null.
        this.items = CollectionsKt.emptyList();
        LoadSyviVikContinuationKt.loadSyviVikData(this);
        LoadAttemptedCountContinuationKt.loadAttemptedChapterCount(this);
    }


}
