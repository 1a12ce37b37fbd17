package com.solderen.mqttclient.presentation.screen.broker.edit;

import a8.d_2;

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

import ij.s1_2;
import ij.u1_2;
import ij.v1_2;

import info.InfoHandler;

import qi.c_2;

import repository.BrokerNavigator;
import repository.BrokerStateStore;
import repository.SettingsStore;

import text.ResourceText;

import u4.f0_2;
import u4.h0_2;

import w0.k1_2;

public final class EditBrokerViewModel extends BaseViewModel implements EditBrokerContract {

    public final InfoHandler infoHandler;
    public final ResourceText resourceText;
    public final BrokerInteractor brokerInteractor;
    public final BrokerNavigator navigator;
    public final BrokerStateStore stateStore;
    public final Context context;
    public final Analytics analytics;
    public final SettingsStore brokerStore;

    public final boolean isOnboarding;

    public long brokerId;
    public final boolean isEditMode;
    public boolean isProcessing;
    public EditBrokerEntityForm brokerForm;

    public c_2 cachedState;
    public final u1_2 uiState;

    public EditBrokerViewModel(f0_2 savedStateHandle, InfoHandler infoHandler, ResourceText resourceText, BrokerInteractor brokerInteractor, BrokerNavigator navigator, BrokerStateStore stateStore, Context context, Analytics analytics, SettingsStore brokerStore) {

        ih.b_2.C(savedStateHandle, "savedStateHandle");
        ih.b_2.C(infoHandler, "infoHandler");

        this.infoHandler = infoHandler;
        this.resourceText = resourceText;
        this.brokerInteractor = brokerInteractor;
        this.navigator = navigator;
        this.stateStore = stateStore;
        this.context = context;
        this.analytics = analytics;
        this.brokerStore = brokerStore;

        Boolean isOnboarding = savedStateHandle.b("isOnboarding");
        // A missing isOnboarding argument is treated as false.
        this.isOnboarding = isOnboarding != null ? isOnboarding : false;

        Long id = savedStateHandle.b("brokerId");
        this.brokerId = id != null ? id.longValue() : 0L;

        // A missing brokerId becomes 0, which selects the "add broker" title and leaves isEditMode
        // false.
        int titleRes = this.brokerId > 0L ? R.string.edit_broker : R.string.add_broker;
        this.isEditMode = this.brokerId != 0L;
        this.uiState = v1_2.a(ResourceText.fromRes(titleRes, null, 2));

        // The broker is loaded from the constructor, so every new instance starts one load before
        // any event can arrive.
        loadBroker();
    }

    @Override
    public final void onEvent(EditBrokerEvent event) {
        ih.b_2.C(event, "event");

        fl.b_2.a.a("onEvent(" + event + ")");

        ih.b_2.i0(h0_2.h(this), null, null, new HandleEditBrokerEventTask(event, this, null), 3);
    }

    @Override
    public final void togglePasswordVisibility() {
        // Until the load has set brokerForm this is a no-op; otherwise it flips the form's current
        // password-visible flag.
        EditBrokerEntityForm form = this.brokerForm;
        if (form != null) {
            k1_2 visibleState = form.passwordVisible;
            visibleState.setValue(!((Boolean) visibleState.getValue()).booleanValue());
        }
    }

    @Override
    public final s1_2 getUiState() {
        return this.uiState;
    }

    public final void loadBroker() {
        BaseViewModel.launchJob(this, this, null, new LoadBrokerTask(this, null), 3);
    }

    public final void onClickDone() {
        d_2 logger = fl.b_2.a;
        logger.a("onClickDone()");
        // The analytics event is logged on every tap, before any checks, so taps that save nothing
        // are counted too.
        this.analytics.logEvent("click_view_analytics_event", "done");
        EditBrokerEntityForm brokerForm = this.brokerForm;
        // Done pressed before the form exists only logs and returns, so nothing is saved.
        if (brokerForm == null) {
            logger.j("broker is null");
            return;
        }
        // An invalid form is logged and dropped; a save is launched only for a valid form.
        if (brokerForm.isValid()) {
            BaseViewModel.launchJob(this, this, null, new SaveBrokerTask(brokerForm, this, null), 3);
        } else {
            logger.j("data is not valid");
        }
    }
}
