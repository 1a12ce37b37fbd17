/*
 * Backs the donation screen. It keeps the product list in Compose state, starts a load action and
 * logs that the screen was watched. The load action receives this instance, so it can reach the
 * resources, the message bus and the billing client stored here.
 */
package com.solderen.mqttclient.presentation.screen.pay;

import analytics.AnalyticsTracker;

import android.content.res.Resources;

import app.donate.DonationBillingManager;

import common.BaseViewModel;

import app.broker3.DialogMessageBus;

import donate.DonateLoadAction;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;



public final class DonateViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final DialogMessageBus infoHandler;
    public final Resources resources;
    public final MutableState donateProductState;
    public final MutableState donateProducts;
    public final DonationBillingManager billingClient;

    public DonateViewModel(
            DialogMessageBus infoHandler,
            final Resources resources,
            DonationBillingManager mqttAppBillingClient,
            AnalyticsTracker analytics
    ) {
        super();
        this.infoHandler = infoHandler;
        this.resources = resources;
        this.billingClient = mqttAppBillingClient;
        this.analytics = analytics;

        // The list starts empty, so the UI has something to render before loading; donateProducts
        // is the same state object.
        this.donateProductState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.donateProducts = donateProductState;
        launch(this, this, null, new DonateLoadAction(this, null), 3);

        // The analytics event fires after the load is launched, once for each ViewModel instance.
        analytics.logEvent("donate_screen_watched", "");
    }
}
