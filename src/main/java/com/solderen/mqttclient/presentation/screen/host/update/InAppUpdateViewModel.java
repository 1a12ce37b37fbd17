package com.solderen.mqttclient.presentation.screen.host.update;

import analytics.AnalyticsTracker;

import core.UpdateAppSwitcher;

import java.util.Date;

import k4.p0_2;

import prefs.PreferencesStorage;

import r0.l1_2;
import r0.l3_2;

import update.UpdatePrefs;

import z5.f_2;

public final class InAppUpdateViewModel extends p0_2 {
    public final UpdatePrefs updatePrefs;
    public final UpdateAppSwitcher updateAppSwitcher;

    public final l1_2 updateInfoState;
    public final l1_2 updateInfo;
    public final l1_2 updateErrorState;
    public final l1_2 updateError;
    public final AnalyticsTracker analytics;

    public InAppUpdateViewModel(
            final AnalyticsTracker analyticsTracker,
            final UpdatePrefs updatePrefs,
            final UpdateAppSwitcher appSwitcher
    ) {
        super();
        this.analytics = analyticsTracker;
        this.updatePrefs = updatePrefs;
        this.updateAppSwitcher = appSwitcher;

        // Update info and error both start null. The second field of each pair refers to the same
        // state object as the first.
        this.updateInfoState = f_2.L(null, l3_2.a);
        this.updateInfo = updateInfoState;
        this.updateErrorState = f_2.L(null, l3_2.a);
        this.updateError = updateErrorState;
    }

    /**
     * Reports the flexible update prompt and stores the current time, in milliseconds since the
     * epoch, under time_last_show_flex_update. apply() writes the preference asynchronously.
     */
    public final void recordFlexUpdateShown() {
        analytics.logUpdateShown("flexible");
        UpdatePrefs updatePrefs = this.updatePrefs;
        long currentTime = new Date().getTime();
        ((PreferencesStorage) updatePrefs.storage).preferences.edit().putLong("time_last_show_flex_update", currentTime).apply();
    }
}
