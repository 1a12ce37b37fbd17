package com.solderen.mqttclient.presentation.screen.pay;

import analytics.AnalyticsTracker;

import android.content.res.Resources;

import billing.MqttAppBillingClient;

import common.BaseViewModel;

import core.InfoHandler;

import donate.DonateLoadAction;

import mh.u_2;

import r0.l1_2;
import r0.l3_2;

import z5.f_2;

public final class DonateViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final InfoHandler infoHandler;
    public final Resources resources;
    public final l1_2 donateProductState;
    public final l1_2 donateProducts;
    public final MqttAppBillingClient billingClient;

    public DonateViewModel(
            InfoHandler infoHandler,
            final Resources resources,
            MqttAppBillingClient mqttAppBillingClient,
            AnalyticsTracker analytics
    ) {
        super();
        this.infoHandler = infoHandler;
        this.resources = resources;
        this.billingClient = mqttAppBillingClient;
        this.analytics = analytics;

        this.donateProductState = f_2.L(u_2.u, l3_2.a);
        // donateProducts is the same state object as donateProductState, not a copy.
        this.donateProducts = donateProductState;
        launch(this, this, null, new DonateLoadAction(this, null), 3);

        // Logged after the product load is launched, so each creation of the view model counts as
        // one screen view.
        analytics.logEvent("donate_screen_watched", "");
    }
}
