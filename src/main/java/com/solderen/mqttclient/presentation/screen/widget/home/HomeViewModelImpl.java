package com.solderen.mqttclient.presentation.screen.widget.home;

import a8.HomeDeps;
import a8.HomeStorage;

import android.content.SharedPreferences;

import h7.PreferencesProvider;

import i9.BaseViewModel;

import k4.SavedState;

import lk.Logs;

import ni.Scope;
import ni.ThreadPools;

import oc.ViewModels;

import pg.Checks;

import r0.MutableState;
import r0.Policies;

import v6.Logger;

import va.HomeEvents;
import va.HomeIntent;
import va.HomeStore;
import va.HomeStoreImpl;
import va.HomeViewModel;
import va.ObserveBroker;
import va.ObserveState;
import va.StoreLoader;

import z5.StateFactory;

import a0.Formats;

import cc.Coroutines;

public final class HomeViewModelImpl extends BaseViewModel implements HomeViewModel {
    public final MutableState stateFlow;
    public final MutableState stateValue;
    public final HomeEvents events;
    public final long brokerId;
    public final long groupId;
    public final boolean isEmpty;
    public final HomeStore store;
    public final HomeDeps deps;
    public final HomeStorage storage;

    public HomeViewModelImpl(SavedState savedStateHandle, HomeDeps deps, HomeStorage storage, HomeStoreImpl store) {
        super();
        
        Checks.checkParameter("savedStateHandle", savedStateHandle);
        
        this.deps = deps;
        this.storage = storage;
        this.store = store;
        Long broker = (Long) savedStateHandle.get("brokerId");
        // Missing navigation arguments default to 0 for both ids.
        this.brokerId = broker != null ? broker.longValue() : 0L;
        Long group = (Long) savedStateHandle.get("groupId");
        this.groupId = group != null ? group.longValue() : 0L;
        // stateValue is the same object as stateFlow, so writes through either are seen by both;
        // the initial value is an empty string.
        this.stateFlow = StateFactory.mutableStateOf("", Policies.DEFAULT);
        this.stateValue = this.stateFlow;
        // The screen counts as empty only when both ids are 0; one non-zero id is enough to make
        // it non-empty.
        this.isEmpty = this.groupId == 0L && this.brokerId == 0L;
        this.events = store.events;
        Logger logger = Logs.logger;
        logger.log("init " + this);
        Scope scope = ViewModels.viewModelScope(this);
        logger.log(Formats.build(new StringBuilder("startWithParams(brokerId=").append(this.brokerId).append(", groupId="), this.groupId, ")"));
        // The ids are set on the store before it is bound and before the loaders start, so those
        // coroutines read the ids passed to this screen.
        store.brokerId = this.brokerId;
        store.groupId = this.groupId;
        store.binder.bind(scope);
        Coroutines.launch(scope, null, null, new StoreLoader(store, null), 3);
        // Only the broker observer runs on the IO pool; the other two coroutines use the scope's
        // default dispatcher.
        Coroutines.launch(scope, ThreadPools.IO, null, new ObserveBroker(store, null), 2);
        Coroutines.launch(ViewModels.viewModelScope(this), null, null, new ObserveState(this, null), 3);
    }

    public final void onIntent(HomeIntent intent) {
        // The intent is sent to the store before it is logged and tracked, and its toString
        // becomes the analytics label.
        Checks.checkParameter("intent", intent);
        HomeStoreImpl storeImpl = (HomeStoreImpl)this.store;
        storeImpl.binder.send(intent);
        Logs.logger.log("onIntent(" + intent + ")");
        String name = intent.toString();
        storeImpl.analytics.track("click_view_analytics_event", name);
        // This runs only once: the stored flag is written as false, the in-memory flag is cleared
        // so later intents skip this block, and then the store is refreshed.
        if (storeImpl.isFirstLaunch) {
            SharedPreferences.Editor editor = ((PreferencesProvider)storeImpl.preferencesProvider).preferences.edit();
            editor.putBoolean("28396", false);
            editor.apply();
            storeImpl.isFirstLaunch = false;
            storeImpl.refresh();
        }
    }
}
