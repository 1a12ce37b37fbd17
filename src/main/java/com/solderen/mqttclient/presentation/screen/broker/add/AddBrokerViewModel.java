/*
 * Backs the add or edit broker screen. The constructor reads the navigation arguments, builds the
 * first UI state and starts loading the broker at once. UI events, the done button and the back
 * button each hand their work to a separate action object, which is launched as a coroutine and
 * receives this instance, so it can reach the repositories, brokerForm, brokerId, isLoaded and
 * uiState kept here. Saving is launched only when brokerForm is non-null and reports itself valid.
 * Otherwise the click is logged and nothing else happens.
 */
package com.solderen.mqttclient.presentation.screen.broker.add;

import addbroker.AddBrokerActions;
import addbroker.AddBrokerEvent;
import addbroker.AddBrokerEventHandler;
import addbroker.AddBrokerUiState;
import addbroker.LoadBrokerAction;
import addbroker.NavigateBackAction;
import addbroker.SaveBrokerAction;

import analytics.AnalyticsTracker;

import android.content.Context;

import broker.BrokerMapper;
import broker.ConnectionRepository;
import broker.SettingsRepository;

import com.solderen.mqttclient.R;

import common.BaseViewModel;

import app.broker3.DialogMessageBus;

import data.BrokerRepository;

import androidx.lifecycle.SavedStateHandle;

import model.BrokerForm;
import model.BrokerStatus;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import repository.CertificateRepository;

import kotlinx.coroutines.Job;

public final class AddBrokerViewModel extends BaseViewModel implements AddBrokerActions {
    public final DialogMessageBus infoHandler;
    public final BrokerRepository brokerRepository;
    public final AnalyticsTracker analytics;
    public final CertificateRepository certificateRepository;
    public final ConnectionRepository connectionRepository;
    public final SettingsRepository settingsRepository;
    public final Context context;
    public final boolean isOnboarding;
    public final boolean isEditing;

    /**
     * Null until something assigns a form; toggleSecretVisibility and onClickDone do nothing while
     * it is null.
     */
    public BrokerForm brokerForm;
    /**
     * Zero selects add mode; any other value at construction selects edit mode through isEditing.
     */
    public long brokerId;

    public boolean isLoaded;
    public Job loadJob;

    public final MutableStateFlow uiState;
    public final Channel eventChannel;

    public final BrokerMapper brokerMapper;

    public AddBrokerViewModel(
            SavedStateHandle savedStateHandle,
            DialogMessageBus infoHandler,
            BrokerRepository brokerRepository,
            CertificateRepository certificateRepository,
            ConnectionRepository connectionRepository,
            SettingsRepository settingsRepository,
            Context context,
            AnalyticsTracker analyticsTracker,
            BrokerMapper brokerMapper
    ) {
        super();
        this.infoHandler = infoHandler;
        this.brokerRepository = brokerRepository;
        this.certificateRepository = certificateRepository;
        this.connectionRepository = connectionRepository;
        this.settingsRepository = settingsRepository;
        this.context = context;
        this.analytics = analyticsTracker;
        this.brokerMapper = brokerMapper;

        // Missing navigation arguments fall back to defaults: not onboarding, and id 0, which
        // selects add mode.
        Boolean onboarding = (Boolean) savedStateHandle.get("isOnboarding");
        this.isOnboarding = onboarding != null ? onboarding : false;
        Long savedBrokerId = (Long) savedStateHandle.get("brokerId");
        this.brokerId = savedBrokerId != null ? savedBrokerId : 0L;

        // For example, a saved brokerId of 7 gives the edit title and sets isEditing to true; a
        // missing id gives 0, the add title and false.
        int titleRes = brokerId > 0 ? R.string.edit_broker : R.string.add_broker;
        this.isEditing = brokerId != 0;

        // The first state carries the title resource, a null second field and status NONE.
        this.uiState = StateFlowKt.MutableStateFlow(new AddBrokerUiState(titleRes, null, BrokerStatus.NONE));
        // A capacity of 0 makes a rendezvous channel: a sender suspends until a collector takes
        // the event, so events are handed over one at a time and never queued.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // Loading starts only after every field has been assigned; starting it earlier could let
        // the action see fields that are still unset.
        loadBroker();
    }

    @Override
    public final void onEvent(AddBrokerEvent event) {
        Ob.b_2.a.a("onEvent(" + event + ")");
        // Each event runs in its own coroutine on the viewModelScope, so several events can be
        // handled at once and all of them are cancelled when the ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddBrokerEventHandler(event, this, null));
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    @Override
    public final void toggleSecretVisibility() {
        if (brokerForm != null) {
            // Reads the current Boolean and writes its negation back into the form's state holder.
            brokerForm.secretVisible.setValue(!(Boolean) brokerForm.secretVisible.getValue());
        }
    }

    // Загрузка данных брокера
    public final void loadBroker() {
        launch(this, this, null, new LoadBrokerAction(this, null), 3);
    }

    public final void onClickDone() {
        Ob.b_2.a.a("onClickDone()");
        // The click is recorded before any check, so it is logged even when the save is skipped
        // below.
        analytics.logEvent("click_view_analytics_event", "done");
        if (brokerForm == null) {
            Ob.b_2.a.j("broker is null");
            return;
        }
        // Taking a local reference means the save action gets the form as it was at click time,
        // even if the field is later replaced.
        BrokerForm broker = brokerForm;
        // An invalid form is not saved; the method ends after the log call.
        if (broker.isValid()) {
            launch(this, this, null, new SaveBrokerAction(broker, this, null), 3);
        } else {
            Ob.b_2.a.j("data is not valid");
        }
    }

    public final void onClickBack() {
        analytics.logEvent("click_view_analytics_event", "back");
        // Back navigation runs in an action coroutine after the click is logged, not directly
        // inside this method.
        launch(this, this, null, new NavigateBackAction(this, null), 3);
    }
}
