package org.talvalio.instructor_9th.ui.exam_prep;

import androidx.lifecycle.ViewModel;

import privovan.LoadAttemptedCountContinuation;
import privovan.LoadSyviVikContinuation;

import java.util.List;

import app.audiobook2.PrivoVanEntity;

import collections.EmptyList;

import app.audio.PrivoVanRepository;

import coroutines.BuildersKt;

import lifecycle.ViewModelKt;

/**
 * Holds the study-deck items and starts their loading as soon as it is created.
 */
public final class PrivoVanViewModel extends ViewModel {

    public int selectedIndex;

    public final PrivoVanRepository repository;

    public List<PrivoVanEntity> items;


    public PrivoVanViewModel(PrivoVanRepository repository) {
        super();
        this.repository = repository;
        // Starts as an empty list so readers never see null before the load finishes.
        this.items = (List) EmptyList.INSTANCE;
        // Both loads are tied to viewModelScope and are cancelled when the model is cleared. Their
        // completion order is not fixed by this code.
        BuildersKt.l(ViewModelKt.getViewModelScope(this), null, 0, new LoadSyviVikContinuation(this, null), 3, null);
        BuildersKt.l(ViewModelKt.getViewModelScope(this), null, 0, new LoadAttemptedCountContinuation(this, null), 3, null);
    }


}
