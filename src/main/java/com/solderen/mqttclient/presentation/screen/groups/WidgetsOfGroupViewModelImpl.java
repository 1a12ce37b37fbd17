/*
 * Backs a screen listing the widgets of one group. The constructor takes groupId from
 * SavedStateHandle, starts the shared WidgetsDataHandlerImpl for that group with a broker id of 0,
 * and launches ObserveGroupWidgetsTask in viewModelScope. State, one-off effects and incoming
 * events all pass straight through to the data handler. The title is a Compose state held here.
 */
package com.solderen.mqttclient.presentation.screen.groups;

import base.BaseViewModel;

import domain.GroupNavigator;
import domain.GroupStateStore;

import androidx.compose.runtime.SnapshotStateKt;

import groupwidgets.ObserveGroupWidgetsTask;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.BuildersKt;

import widgets.WidgetsActions;
import widgets.WidgetsDataHandler;
import widgets.WidgetsDataHandlerImpl;
import widgets.WidgetsEvent;
import widgets.WidgetsViewModel;

public final class WidgetsOfGroupViewModelImpl extends BaseViewModel implements WidgetsViewModel {

    public final GroupNavigator navigator;
    public final WidgetsDataHandler dataHandler;
    public final GroupStateStore stateStore;
    public final long groupId;
    public final MutableState titleState;
    public final MutableState title;
    public final WidgetsActions actions;

    public WidgetsOfGroupViewModelImpl(SavedStateHandle savedStateHandle, GroupNavigator navigator, WidgetsDataHandlerImpl dataHandler, GroupStateStore stateStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.navigator = navigator;
        this.dataHandler = dataHandler;
        this.stateStore = stateStore;
        Long id = savedStateHandle.get("groupId");
        // A missing groupId becomes -1, unlike the 0 default used on the home widgets screen.
        this.groupId = id != null ? id.longValue() : -1L;
        this.titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // title and titleState are the same object, and getTitle exposes it as read-only State.
        this.title = this.titleState;
        this.actions = dataHandler.actions;

        lk.Log.logger.log("init " + this + " groupId:" + this.groupId);
        // start runs before the observing task is launched, and 0L goes in the broker id slot
        // beside the group id.
        dataHandler.start(ViewModelKt.getViewModelScope(this), 0L, this.groupId);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveGroupWidgetsTask(this, null));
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
        // Always false, because this screen is scoped to one group.
        return false;
    }
}
