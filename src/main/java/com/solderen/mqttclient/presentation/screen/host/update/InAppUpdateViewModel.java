/*
 * Keeps in-app update info and update errors as Compose state, both starting as null, and records
 * when a flexible update prompt was shown. recordFlexUpdateShown first logs the analytics event.
 * It then stores the current time, in milliseconds since the epoch, in shared preferences under a
 * fixed key.
 */
package com.solderen.mqttclient.presentation.screen.host.update;

import analytics.AnalyticsTracker;

import core.UpdateAppSwitcher;

import java.util.Date;

import androidx.lifecycle.ViewModel;

import prefs.PreferencesStorage;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import update.UpdatePrefs;



public final class InAppUpdateViewModel extends ViewModel {
    public final UpdatePrefs updatePrefs;
    public final UpdateAppSwitcher updateAppSwitcher;

    public final MutableState updateInfoState;
    public final MutableState updateInfo;
    public final MutableState updateErrorState;
    public final MutableState updateError;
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

        this.updateInfoState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Each public alias is the same state object as its backing field, so the two always
        // match.
        this.updateInfo = updateInfoState;
        this.updateErrorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.updateError = updateErrorState;
    }

    public final void recordFlexUpdateShown() {
        analytics.logUpdateShown("flexible");
        UpdatePrefs updatePrefs = this.updatePrefs;
        // Date.getTime gives milliseconds since the epoch; apply writes the preference
        // asynchronously, so this method returns before the value reaches disk.
        long currentTime = new Date().getTime();
        ((PreferencesStorage) updatePrefs.storage).preferences.edit().putLong("time_last_show_flex_update", currentTime).apply();
    }
}
