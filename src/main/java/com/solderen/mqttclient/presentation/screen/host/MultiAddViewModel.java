/*
 * Keeps a loading flag as Compose state and starts a load action when constructed, passing this
 * instance so the action can reach the repository and the flag. loadingState is the same state
 * object as isLoading.
 */
package com.solderen.mqttclient.presentation.screen.host;

import domain.MultiAddRepository;

import androidx.lifecycle.ViewModel;

import multiadd.MultiAddLoadAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.BuildersKt;

public final class MultiAddViewModel extends ViewModel {
    public final MultiAddRepository repository;
    public final MutableState isLoading;
    public final MutableState loadingState;

    public MultiAddViewModel(MultiAddRepository repository) {
        super();
        this.repository = repository;

        // Starts as false; structural equality skips recomposition when an equal value is written.
        this.isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = isLoading;

        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiAddLoadAction(this, null));
    }
}
