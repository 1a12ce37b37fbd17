package com.solderen.mqttclient.presentation.screen.widget.home;

import base.BaseViewModel;

import domain.BrokerInteractor;
import domain.HomeStateStore;

import f6.j0_2;

import ij.g1_2;
import ij.s1_2;

import u4.f0_2;
import u4.h0_2;

import w0.r1_2;
import w0.r3_2;
import w0.u3_2;

import widgets.ObserveWidgetsTask;
import widgets.WidgetsActions;
import widgets.WidgetsDataHandler;
import widgets.WidgetsDataHandlerImpl;
import widgets.WidgetsEvent;
import widgets.WidgetsViewModel;

/**
 * Widget list for the home screen, narrowed by the optional brokerId and groupId arguments.
 */
public final class WidgetsViewModelImpl extends BaseViewModel implements WidgetsViewModel {

    public final HomeStateStore homeStateStore;
    public final BrokerInteractor settingsStore;
    public final WidgetsDataHandler dataHandler;
    public final long brokerId;
    public final long groupId;
    public final r1_2 titleState;
    public final r1_2 title;
    public final boolean allWidgets;
    public final WidgetsActions actions;

    public WidgetsViewModelImpl(f0_2 savedStateHandle, HomeStateStore homeStateStore, BrokerInteractor settingsStore, WidgetsDataHandlerImpl dataHandler) {
        ih.b_2.C(savedStateHandle, "savedStateHandle");

        this.homeStateStore = homeStateStore;
        this.settingsStore = settingsStore;
        this.dataHandler = dataHandler;
        // A missing brokerId or groupId defaults to 0, and both values go to the handler as is.
        Long brokerId = savedStateHandle.b("brokerId");
        this.brokerId = brokerId != null ? brokerId.longValue() : 0L;
        Long groupId = savedStateHandle.b("groupId");
        this.groupId = groupId != null ? groupId.longValue() : 0L;
        // The title starts as an empty string until something writes to titleState.
        this.titleState = j0_2.Y("", u3_2.a);
        this.title = this.titleState;
        // True only when neither id was given. For example, brokerId=3 with groupId=0 gives false,
        // and 0 with 0 gives true.
        this.allWidgets = this.groupId == 0L && this.brokerId == 0L;
        this.actions = dataHandler.actions;

        fl.b_2.a.a("init " + this);
        dataHandler.start(h0_2.h(this), this.brokerId, this.groupId);

        ih.b_2.i0(h0_2.h(this), null, null, new ObserveWidgetsTask(this, null), 3);
    }

    @Override
    public final g1_2 getEffects() {
        // The casts hold because the constructor accepts only a WidgetsDataHandlerImpl.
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
        return this.allWidgets;
    }
}
