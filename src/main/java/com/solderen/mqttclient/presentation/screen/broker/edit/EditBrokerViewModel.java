/*
 * Backs the add-or-edit broker screen. The constructor reads the broker id and onboarding flag
 * from SavedStateHandle, seeds uiState with a title text chosen from the id, and then starts
 * LoadBrokerTask. Each UI event is handed to HandleEditBrokerEventTask in its own coroutine. A
 * Done tap validates brokerForm before SaveBrokerTask is launched. brokerForm is shared state: the
 * password toggle and Done act on it only when it is not null.
 */
package com.solderen.mqttclient.presentation.screen.broker.edit;



import analytics.Analytics;

import android.content.Context;

import base.BaseViewModel;

import brokeredit.EditBrokerContract;
import brokeredit.EditBrokerEvent;
import brokeredit.HandleEditBrokerEventTask;
import brokeredit.LoadBrokerTask;
import brokeredit.SaveBrokerTask;

import com.solderen.mqttclient.R;

import domain.BrokerInteractor;

import form.EditBrokerEntityForm;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.broker3.DialogMessageBus;



import repository.BrokerNavigator;
import repository.BrokerStateStore;
import repository.SettingsStore;

import text.ResourceText;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

public final class EditBrokerViewModel extends BaseViewModel implements EditBrokerContract {

    public final DialogMessageBus infoHandler;
    public final ResourceText resourceText;
    public final BrokerInteractor brokerInteractor;
    public final BrokerNavigator navigator;
    public final BrokerStateStore stateStore;
    public final Context context;
    public final Analytics analytics;
    public final SettingsStore brokerStore;

    /**
     * False when the saved state has no isOnboarding entry.
     */
    public final boolean isOnboarding;

    /**
     * Zero when the saved state has no brokerId, and zero means isEditMode is false.
     */
    public long brokerId;
    public final boolean isEditMode;
    public boolean isProcessing;
    public EditBrokerEntityForm brokerForm;

    public Object cachedState;
    public final MutableStateFlow uiState;

    public EditBrokerViewModel(SavedStateHandle savedStateHandle, DialogMessageBus infoHandler, ResourceText resourceText, BrokerInteractor brokerInteractor, BrokerNavigator navigator, BrokerStateStore stateStore, Context context, Analytics analytics, SettingsStore brokerStore) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoHandler, "infoHandler");

        this.infoHandler = infoHandler;
        this.resourceText = resourceText;
        this.brokerInteractor = brokerInteractor;
        this.navigator = navigator;
        this.stateStore = stateStore;
        this.context = context;
        this.analytics = analytics;
        this.brokerStore = brokerStore;

        Boolean isOnboarding = savedStateHandle.get("isOnboarding");
        this.isOnboarding = isOnboarding != null ? isOnboarding : false;

        Long id = savedStateHandle.get("brokerId");
        this.brokerId = id != null ? id.longValue() : 0L;

        // Example: brokerId 7 gives the edit_broker title and isEditMode true, while a missing id
        // falls back to 0 and gives add_broker with isEditMode false.
        int titleRes = this.brokerId > 0L ? R.string.edit_broker : R.string.add_broker;
        this.isEditMode = this.brokerId != 0L;
        this.uiState = StateFlowKt.MutableStateFlow(ResourceText.fromRes(titleRes, null, 2));

        // Called after every field is assigned, since the task is given this instance.
        loadBroker();
    }

    @Override
    public final void onEvent(EditBrokerEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

        Ob.b_2.a.a("onEvent(" + event + ")");

        // Each event runs in its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleEditBrokerEventTask(event, this, null));
    }

    @Override
    public final void togglePasswordVisibility() {
        EditBrokerEntityForm form = this.brokerForm;
        if (form != null) {
            MutableState visibleState = form.passwordVisible;
            // Writing the Compose state flips the flag, and anything observing passwordVisible
            // sees the new value.
            visibleState.setValue(!((Boolean) visibleState.getValue()).booleanValue());
        }
    }

    @Override
    public final StateFlow getUiState() {
        return this.uiState;
    }

    public final void loadBroker() {
        launchCoroutine(new LoadBrokerTask(this, null));
    }

    public final void onClickDone() {
        Ob.b_2.ForestTree logger = Ob.b_2.a;
        logger.a("onClickDone()");
        // The analytics event is logged before the null and validity checks, so every tap is
        // counted, even taps that save nothing.
        this.analytics.logEvent("click_view_analytics_event", "done");
        EditBrokerEntityForm brokerForm = this.brokerForm;
        if (brokerForm == null) {
            logger.j("broker is null");
            return;
        }
        // Only a form that passes isValid is saved; otherwise the tap is only logged.
        if (brokerForm.isValid()) {
            launchCoroutine(new SaveBrokerTask(brokerForm, this, null));
        } else {
            logger.j("data is not valid");
        }
    }
}
