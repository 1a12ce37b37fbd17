package com.solderen.mqttclient.presentation.screen.onbording;

import analytics.AnalyticsTracker;

import common.BaseViewModel;

import restore.DataRestorer;

public final class RestoreDataOrCreateBrokerViewModel extends BaseViewModel {
    public final DataRestorer dataRestorer;
    public final AnalyticsTracker analytics;

    public RestoreDataOrCreateBrokerViewModel(
            final DataRestorer dataRestorer,
            AnalyticsTracker analyticsTracker
    ) {
        this.dataRestorer = dataRestorer;
        this.analytics = analyticsTracker;
        // Every creation of this view model logs one onboarding start event with an empty label.
        analyticsTracker.logEvent("start_onboarding_show", "");
    }
}
