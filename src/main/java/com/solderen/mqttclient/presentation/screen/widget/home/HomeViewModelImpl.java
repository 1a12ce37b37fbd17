/*
 * Starts the home screen for an optional broker and group taken from saved state, and forwards
 * user intents to the store. The constructor copies both ids into the store, binds the store's
 * binder to the view-model scope, then launches three coroutines: the store loader, a broker
 * observer on the IO dispatcher, and a state observer that receives this view model. onIntent
 * passes each intent to the binder, logs it and reports it to analytics, and after a first launch
 * also clears a stored flag and refreshes the store.
 */
package com.solderen.mqttclient.presentation.screen.widget.home;

import a8.HomeDeps;
import a8.HomeStorage;

import android.content.SharedPreferences;

import h7.PreferencesProvider;

import i9.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import lk.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.logging.AppLogger;

import va.HomeEvents;
import va.HomeIntent;
import va.HomeStore;
import va.HomeStoreImpl;
import va.HomeViewModel;
import va.ObserveBroker;
import va.ObserveState;
import va.StoreLoader;

import kotlinx.coroutines.BuildersKt;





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

    public HomeViewModelImpl(SavedStateHandle savedStateHandle, HomeDeps deps, HomeStorage storage, HomeStoreImpl store) {
        super();
        
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        
        this.deps = deps;
        this.storage = storage;
        this.store = store;
        Long broker = (Long) savedStateHandle.get("brokerId");
        this.brokerId = broker != null ? broker.longValue() : 0L;
        Long group = (Long) savedStateHandle.get("groupId");
        this.groupId = group != null ? group.longValue() : 0L;
        // Both state fields point at one Compose MutableState that starts as an empty string and
        // uses structural equality, so setting an equal value does not count as a change.
        this.stateFlow = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.stateValue = this.stateFlow;
        // True only when neither id was supplied, for example when both saved-state entries are
        // missing and each becomes 0.
        this.isEmpty = this.groupId == 0L && this.brokerId == 0L;
        this.events = store.events;
        AppLogger logger = Log.logger;
        logger.log("init " + this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        logger.log(new StringBuilder("startWithParams(brokerId=").append(this.brokerId).append(", groupId=").append(this.groupId).append(")").toString());
        // The ids are written into the store before binding and before the coroutines below are
        // launched.
        store.brokerId = this.brokerId;
        store.groupId = this.groupId;
        store.binder.bind(scope);
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StoreLoader(store, null));
        // Only the broker observer is moved to the IO dispatcher; the other two keep the scope's
        // own context.
        BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveBroker(store, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveState(this, null));
    }

    public final void onIntent(HomeIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        HomeStoreImpl storeImpl = (HomeStoreImpl)this.store;
        // The intent reaches the store before it is logged or reported.
        storeImpl.binder.send(intent);
        Log.logger.log("onIntent(" + intent + ")");
        String name = intent.toString();
        // The intent's toString is the reported value, so changing how intents print changes the
        // analytics names.
        storeImpl.analytics.logEvent("click_view_analytics_event", name);
        // The flag is persisted as false with apply, which updates the preferences in memory at
        // once and writes to disk in the background; the in-memory flag is then cleared so later
        // intents skip this block, and the store refreshes.
        if (storeImpl.isFirstLaunch) {
            SharedPreferences.Editor editor = ((PreferencesProvider)storeImpl.preferencesProvider).preferences.edit();
            editor.putBoolean("28396", false);
            editor.apply();
            storeImpl.isFirstLaunch = false;
            storeImpl.refresh();
        }
    }
}
