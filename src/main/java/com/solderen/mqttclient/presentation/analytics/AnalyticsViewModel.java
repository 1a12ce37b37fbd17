package com.solderen.mqttclient.presentation.analytics;

import analytics.AnalyticsTracker;

import k4.p0_2;

/**
 * Holds the analytics tracker so screens can reach it through a view model.
 */
public final class AnalyticsViewModel extends p0_2 {
    public final AnalyticsTracker analytics;

    public AnalyticsViewModel(AnalyticsTracker analyticsTracker) {
        analytics = analyticsTracker;
    }
}
