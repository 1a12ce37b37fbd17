/*
 * Wraps an analytics tracker in a lifecycle-scoped ViewModel and exposes it unchanged through a
 * public final field.
 */
package com.solderen.mqttclient.presentation.analytics;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

public final class AnalyticsViewModel extends ViewModel {
    public final AnalyticsTracker analytics;

    public AnalyticsViewModel(AnalyticsTracker analyticsTracker) {
        analytics = analyticsTracker;
    }
}
