/*
 * Backs the scene list screen. It reads brokerId and groupId from the SavedStateHandle, using 0
 * for a missing key, and copies them into the ScenesReducerImpl it is given. It then starts that
 * reducer's intent handler and three jobs on the view model scope. The screen reads the reducer's
 * state flow and a query text state from it. User intents are passed on to the reducer's intent
 * handler and logged to analytics.
 */
package com.solderen.mqttclient.presentation.screen.scene.list;

import app.logging.AppLogger;

import android.content.SharedPreferences;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import navigation.ScenesNavigator;
import navigation.ScenesRouter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import preferences.AppPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import scenes.CollectIntentsJob;
import scenes.LoadScenesJob;
import scenes.ObserveStateJob;
import scenes.ScenesIntent;
import scenes.ScenesReducer;
import scenes.ScenesReducerImpl;
import scenes.ScenesViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModelKt;

public final class ScenesViewModelImpl extends BaseViewModel implements ScenesViewModel {
    public final ScenesNavigator navigator;
    public final ScenesRouter router;
    public final ScenesReducer reducer;
    public final long brokerId;
    public final long groupId;
    public final StateFlow state;
    public final MutableState queryState;
    public final MutableState query;
    /**
     * True only when both ids are 0, meaning the list is limited by neither broker nor group.
     */
    public final boolean isUnfiltered;

    public ScenesViewModelImpl(SavedStateHandle savedStateHandle, ScenesNavigator navigator, ScenesRouter router, ScenesReducer reducer) {
        this.navigator = navigator;
        this.router = router;
        this.reducer = reducer;
        Long broker = (Long) savedStateHandle.get("brokerId");
        this.brokerId = broker != null ? broker.longValue() : 0L;
        Long group = (Long) savedStateHandle.get("groupId");
        this.groupId = group != null ? group.longValue() : 0L;
        // The given reducer must be a ScenesReducerImpl; any other ScenesReducer makes this cast
        // throw a ClassCastException.
        ScenesReducerImpl reducerImpl = (ScenesReducerImpl) reducer;
        this.state = reducerImpl.state;
        // Starts as the empty string and uses structural equality, so writing an equal string
        // counts as no change.
        this.queryState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.query = this.queryState;
        this.isUnfiltered = this.groupId == 0L && this.brokerId == 0L;
        AppLogger log = lk.Log.logger;
        log.log("init " + this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        log.log(new StringBuilder("startWithParams(brokerId=").append(this.brokerId).append(", groupId=").append(this.groupId).append(")").toString());
        // The ids are set on the reducer before its intent handler starts and before the jobs
        // launch, so work started here sees the ids for this screen.
        reducerImpl.brokerId = this.brokerId;
        reducerImpl.groupId = this.groupId;
        reducerImpl.intentHandler.start(scope);
        // LoadScenesJob runs on the IO dispatcher, while CollectIntentsJob and ObserveStateJob
        // below use the scope's own context. All three end when the view model scope is cancelled.
        BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadScenesJob(this.brokerId, this.groupId, reducerImpl, null));
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectIntentsJob(reducerImpl, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveStateJob(this, null));
    }

    /**
     * Submits the intent, then logs its toString under click_view_analytics_event.
     */
    public final void handleIntent(ScenesIntent intent) {
        ScenesReducerImpl reducerImpl = (ScenesReducerImpl) this.reducer;
        reducerImpl.intentHandler.submit(intent);
        String itemId = intent.toString();
        reducerImpl.analytics.logEvent("click_view_analytics_event", itemId);
        // While hintPending is set, the intent clears the flag, writes false under key "28396"
        // with apply and calls refresh. Later intents skip this block until something sets
        // hintPending again.
        if (reducerImpl.hintPending) {
            SharedPreferences.Editor editor = ((AppPreferences) reducerImpl.preferences).sharedPreferences.edit();
            editor.putBoolean("28396", false);
            editor.apply();
            reducerImpl.hintPending = false;
            reducerImpl.refresh();
        }
    }
}
