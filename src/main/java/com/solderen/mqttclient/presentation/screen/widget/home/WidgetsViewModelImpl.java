/*
 * Backs the home widgets screen, scoped by a broker id, a group id or neither. The constructor
 * reads both ids from SavedStateHandle and derives allWidgets from them. It then starts the shared
 * WidgetsDataHandlerImpl with both ids and launches ObserveWidgetsTask in viewModelScope. State,
 * effects and events pass straight through to the data handler, and the title is a Compose state
 * held here.
 */
package com.solderen.mqttclient.presentation.screen.widget.home;

import base.BaseViewModel;

import domain.BrokerInteractor;
import domain.HomeStateStore;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.BuildersKt;

import widgets.ObserveWidgetsTask;
import widgets.WidgetsActions;
import widgets.WidgetsDataHandler;
import widgets.WidgetsDataHandlerImpl;
import widgets.WidgetsEvent;
import widgets.WidgetsViewModel;

public final class WidgetsViewModelImpl extends BaseViewModel implements WidgetsViewModel {

    public final HomeStateStore homeStateStore;
    public final BrokerInteractor settingsStore;
    public final WidgetsDataHandler dataHandler;
    public final long brokerId;
    public final long groupId;
    public final MutableState titleState;
    public final MutableState title;
    /**
     * True only when both ids are 0, which is also what missing saved-state entries give.
     */
    public final boolean allWidgets;
    public final WidgetsActions actions;

    public WidgetsViewModelImpl(SavedStateHandle savedStateHandle, HomeStateStore homeStateStore, BrokerInteractor settingsStore, WidgetsDataHandlerImpl dataHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.homeStateStore = homeStateStore;
        this.settingsStore = settingsStore;
        this.dataHandler = dataHandler;
        Long brokerId = savedStateHandle.get("brokerId");
        this.brokerId = brokerId != null ? brokerId.longValue() : 0L;
        Long groupId = savedStateHandle.get("groupId");
        this.groupId = groupId != null ? groupId.longValue() : 0L;
        this.titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.title = this.titleState;
        // Example: brokerId 3 with no groupId gives false, and opening the screen with neither id
        // gives true.
        this.allWidgets = this.groupId == 0L && this.brokerId == 0L;
        // actions is read from the data handler once here, so getActions always returns this same
        // instance.
        this.actions = dataHandler.actions;

        lk.Log.logger.log("init " + this);
        // The handler is started before ObserveWidgetsTask is launched, and it gets both ids as
        // read, including zeros.
        dataHandler.start(ViewModelKt.getViewModelScope(this), this.brokerId, this.groupId);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveWidgetsTask(this, null));
    }

    @Override
    public final SharedFlow getEffects() {
        // The cast holds because the field is only assigned from the WidgetsDataHandlerImpl
        // constructor parameter.
        return ((WidgetsDataHandlerImpl) this.dataHandler).effects;
    }

    @Override
    public final StateFlow getState() {
        return ((WidgetsDataHandlerImpl) this.dataHandler).stateHolder.getState();
    }

    @Override
    public final void onEvent(WidgetsEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        ((WidgetsDataHandlerImpl) this.dataHandler).onEvent(event);
    }

    @Override
    public final State getTitle() {
        return this.title;
    }

    @Override
    public final WidgetsActions getActions() {
        return this.actions;
    }

    @Override
    public final boolean isAllWidgets() {
        return this.allWidgets;
    }
}
