package com.solderen.mqttclient.presentation.screen.scene.list;

import a0.a0_2;

import android.content.SharedPreferences;

import base.BaseViewModel;

import k4.h0_2;

import navigation.ScenesNavigator;
import navigation.ScenesRouter;

import ni.e0_2;
import ni.o0_2;

import preferences.AppPreferences;

import r0.l1_2;
import r0.l3_2;

import scenes.CollectIntentsJob;
import scenes.LoadScenesJob;
import scenes.ObserveStateJob;
import scenes.ScenesIntent;
import scenes.ScenesReducer;
import scenes.ScenesReducerImpl;
import scenes.ScenesViewModel;

import v6.a_2;

import va.l0;

import z5.f_2;

/**
 * Scene list filtered by broker and group ids taken from the saved state. A value of 0 for an id
 * means no filter on it.
 */
public final class ScenesViewModelImpl extends BaseViewModel implements ScenesViewModel {
    public final ScenesNavigator navigator;
    public final ScenesRouter router;
    public final ScenesReducer reducer;
    public final long brokerId;
    public final long groupId;
    public final l0 state;
    public final l1_2 queryState;
    public final l1_2 query;
    public final boolean isUnfiltered;

    public ScenesViewModelImpl(h0_2 savedStateHandle, ScenesNavigator navigator, ScenesRouter router, ScenesReducer reducer) {
        this.navigator = navigator;
        this.router = router;
        this.reducer = reducer;
        Long broker = (Long) savedStateHandle.b("brokerId");
        this.brokerId = broker != null ? broker.longValue() : 0L;
        Long group = (Long) savedStateHandle.b("groupId");
        // Missing arguments become 0. When both are 0 the list is unfiltered.
        this.groupId = group != null ? group.longValue() : 0L;
        ScenesReducerImpl reducerImpl = (ScenesReducerImpl) reducer;
        this.state = reducerImpl.state;
        this.queryState = f_2.L("", l3_2.a);
        this.query = this.queryState;
        this.isUnfiltered = this.groupId == 0L && this.brokerId == 0L;
        a_2 log = lk.b_2.a;
        log.a("init " + this);
        e0_2 scope = oc.b_2.S(this);
        log.a(a0_2.m(new StringBuilder("startWithParams(brokerId=").append(this.brokerId).append(", groupId="), this.groupId, ")"));
        // The ids must be on the reducer before the intent handler starts and the jobs below run.
        reducerImpl.brokerId = this.brokerId;
        reducerImpl.groupId = this.groupId;
        reducerImpl.intentHandler.start(scope);
        // The load job gets its own copy of the ids along with the reducer.
        cc.f_2.o0(scope, o0_2.b, null, new LoadScenesJob(this.brokerId, this.groupId, reducerImpl, null), 2);
        cc.f_2.o0(scope, null, null, new CollectIntentsJob(reducerImpl, null), 3);
        cc.f_2.o0(oc.b_2.S(this), null, null, new ObserveStateJob(this, null), 3);
    }

    public final void handleIntent(ScenesIntent intent) {
        ScenesReducerImpl reducerImpl = (ScenesReducerImpl) this.reducer;
        // The intent is submitted first, then tracked under its toString() text.
        reducerImpl.intentHandler.submit(intent);
        String itemId = intent.toString();
        reducerImpl.analytics.track("click_view_analytics_event", itemId);
        // The first intent while the hint is pending clears the stored preference flag and
        // refreshes once. Clearing hintPending makes later intents skip this step.
        if (reducerImpl.hintPending) {
            SharedPreferences.Editor editor = ((AppPreferences) reducerImpl.preferences).sharedPreferences.edit();
            editor.putBoolean("28396", false);
            editor.apply();
            reducerImpl.hintPending = false;
            reducerImpl.refresh();
        }
    }
}
