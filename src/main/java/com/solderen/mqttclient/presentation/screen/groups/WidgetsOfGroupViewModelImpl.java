package com.solderen.mqttclient.presentation.screen.groups;

import base.BaseViewModel;

import domain.GroupNavigator;
import domain.GroupStateStore;

import f6.j0_2;

import groupwidgets.ObserveGroupWidgetsTask;

import ij.g1_2;
import ij.s1_2;

import u4.f0_2;
import u4.h0_2;

import w0.r1_2;
import w0.r3_2;
import w0.u3_2;

import widgets.WidgetsActions;
import widgets.WidgetsDataHandler;
import widgets.WidgetsDataHandlerImpl;
import widgets.WidgetsEvent;
import widgets.WidgetsViewModel;

/**
 * Widget list for a single group; it passes all events and state through to the shared data
 * handler.
 */
public final class WidgetsOfGroupViewModelImpl extends BaseViewModel implements WidgetsViewModel {

    public final GroupNavigator navigator;
    public final WidgetsDataHandler dataHandler;
    public final GroupStateStore stateStore;
    public final long groupId;
    public final r1_2 titleState;
    public final r1_2 title;
    public final WidgetsActions actions;

    public WidgetsOfGroupViewModelImpl(f0_2 savedStateHandle, GroupNavigator navigator, WidgetsDataHandlerImpl dataHandler, GroupStateStore stateStore) {
        ih.b_2.C(savedStateHandle, "savedStateHandle");

        this.navigator = navigator;
        this.dataHandler = dataHandler;
        this.stateStore = stateStore;
        Long id = savedStateHandle.b("groupId");
        // A missing groupId becomes -1, unlike the 0 default used by the home widgets screen, and
        // goes to the handler as is.
        this.groupId = id != null ? id.longValue() : -1L;
        // The title starts as an empty string until something writes to titleState.
        this.titleState = j0_2.Y("", u3_2.a);
        this.title = this.titleState;
        this.actions = dataHandler.actions;

        fl.b_2.a.a("init " + this + " groupId:" + this.groupId);
        // Broker id is always passed as 0 here; only the group id narrows the list.
        dataHandler.start(h0_2.h(this), 0L, this.groupId);

        ih.b_2.i0(h0_2.h(this), null, null, new ObserveGroupWidgetsTask(this, null), 3);
    }

    @Override
    public final g1_2 getEffects() {
        return ((WidgetsDataHandlerImpl) this.dataHandler).effects;
    }

    @Override
    public final s1_2 getState() {
        return ((WidgetsDataHandlerImpl) this.dataHandler).stateHolder.getState();
    }

    @Override
    public final void onEvent(WidgetsEvent event) {
        ih.b_2.C(event, "event");
        ((WidgetsDataHandlerImpl) this.dataHandler).onEvent(event);
    }

    @Override
    public final r3_2 getTitle() {
        return this.title;
    }

    @Override
    public final WidgetsActions getActions() {
        return this.actions;
    }

    @Override
    public final boolean isAllWidgets() {
        // A group screen never counts as the all-widgets view.
        return false;
    }
}
