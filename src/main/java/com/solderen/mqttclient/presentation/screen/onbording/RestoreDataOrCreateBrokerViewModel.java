/*
 * Holds a restorer component and an analytics tracker, and logs an onboarding start event once
 * each time the ViewModel is constructed.
 */
package com.solderen.mqttclient.presentation.screen.onbording;

import analytics.AnalyticsTracker;

import base.BaseViewModel;

import app.core.ComponentHelper;

public final class RestoreDataOrCreateBrokerViewModel extends BaseViewModel {
    public final ComponentHelper dataRestorer;
    public final AnalyticsTracker analytics;

    public RestoreDataOrCreateBrokerViewModel(
            final ComponentHelper dataRestorer,
            AnalyticsTracker analyticsTracker
    ) {
        this.dataRestorer = dataRestorer;
        this.analytics = analyticsTracker;
        // The event is logged with an empty second argument, and constructing the ViewModel is
        // enough to log it.
        analyticsTracker.logEvent("start_onboarding_show", "");
    }
}
