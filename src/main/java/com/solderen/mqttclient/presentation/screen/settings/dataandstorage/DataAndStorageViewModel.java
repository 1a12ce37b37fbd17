/*
 * Backs the data-and-storage settings screen, which switches background work on or off.
 * enableBackgroundWork checks two conditions: exemption from battery optimisation and enabled
 * notifications. Only when both hold does it log and start EnableBackgroundWorkBlock on the IO
 * dispatcher; otherwise it launches a request block for each missing condition.
 * disableBackgroundWork logs and starts DisableBackgroundWorkBlock on IO without any checks, and
 * the backup-enabled state is read straight from the repository's flow.
 */
package com.solderen.mqttclient.presentation.screen.settings.dataandstorage;

import android.content.Context;

import ba.DisableBackgroundWorkBlock;
import ba.EnableBackgroundWorkBlock;
import ba.RequestBatteryExemptionBlock;
import ba.RequestNotificationPermissionBlock;

import kotlinx.coroutines.BuildersKt;

import androidx.core.app.NotificationManagerCompat;

import h7.SettingsRepositoryImpl;

import i9.BaseViewModel;

import kotlinx.coroutines.Dispatchers;

import pg.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;

import u7.SettingsRepository;

import analytics.AnalyticsTracker;

import z9.BackgroundWorkController;

public final class DataAndStorageViewModel extends BaseViewModel implements BackgroundWorkController {
    public final AnalyticsTracker analytics;
    public final SettingsRepository settingsRepo;
    public final MutableSharedFlow backupEnabledMutable;
    public final Flow backupEnabledState;
    public final Context context;
    public final MutableSharedFlow backupEnabledStateView;

    public DataAndStorageViewModel(
            final SettingsRepository settingsRepo,
            final AnalyticsTracker analytics,
            final Context context
    ) {
        super();
        Intrinsics.J("settingsRepo", settingsRepo);
        this.settingsRepo = settingsRepo;
        this.analytics = analytics;
        this.context = context;
        // No replay and no extra buffer with SUSPEND: an emit suspends until every subscriber has
        // received the value, and a value emitted while nobody subscribes is dropped.
        final MutableSharedFlow mutableSharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.backupEnabledMutable = mutableSharedFlow;
        // The cast means the repository passed in must be a SettingsRepositoryImpl; any other
        // implementation makes the constructor throw ClassCastException.
        this.backupEnabledState = ((SettingsRepositoryImpl) settingsRepo).backupEnabledFlow;
        this.backupEnabledStateView = mutableSharedFlow;
    }

    @Override
    public final void enableBackgroundWork() {
        Ob.b_2.a.a("onEnableBackgroundWork()");
        final Context context = this.context;
        // Both checks query the system on every call, so the decision reflects the current
        // settings rather than a stored value.
        final boolean ignoringBatteryOptimizations = ((android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(context.getPackageName());
        final boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Example: exempt but with notifications off skips this branch, launches only
        // RequestNotificationPermissionBlock, and this call does not start
        // EnableBackgroundWorkBlock.
        if (ignoringBatteryOptimizations && enabled) {
            // The logged string always ends in =true, since this branch is reached only when the
            // exemption is held.
            this.analytics.logEvent(
                    "click_view_analytics_event",
                    "onEnableBackgroundWork isIgnoringBatteryOptimizations" + "=" + ignoringBatteryOptimizations
            );
            BuildersKt.launch(
                    androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                    Dispatchers.getIO(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new EnableBackgroundWorkBlock(this, null)
            );
            return;
        }
        // The two checks are independent, so when both conditions are missing both request blocks
        // are launched, notification first.
        if (!enabled) {
            BaseViewModel.launch$default(this, this, null, new RequestNotificationPermissionBlock(this, null), 3);
        }
        if (!ignoringBatteryOptimizations) {
            BaseViewModel.launch$default(this, this, null, new RequestBatteryExemptionBlock(this, null), 3);
        }
    }

    @Override
    public final void disableBackgroundWork() {
        Ob.b_2.a.a("onDisableBackgroundWork()");
        this.analytics.logEvent("click_view_analytics_event", "onDisableBackgroundWork");
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DisableBackgroundWorkBlock(this, null)
        );
    }

    @Override
    public final Flow getBackupEnabledState() {
        return this.backupEnabledState;
    }

    @Override
    public final Flow getBackupEnabledStateView() {
        return this.backupEnabledStateView;
    }
}
