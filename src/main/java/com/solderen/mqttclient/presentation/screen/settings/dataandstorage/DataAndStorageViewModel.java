package com.solderen.mqttclient.presentation.screen.settings.dataandstorage;

import android.content.Context;

import ba.DisableBackgroundWorkBlock;
import ba.EnableBackgroundWorkBlock;
import ba.RequestBatteryExemptionBlock;
import ba.RequestNotificationPermissionBlock;

import cc.f_2;

import e3.n0_2;

import h7.SettingsRepositoryImpl;

import i9.BaseViewModel;

import ni.o0_2;

import pg.b_2;

import qi.f1_2;
import qi.g1_2;
import qi.h_2;

import u7.SettingsRepository;

import w6.AnalyticsTracker;

import z9.BackgroundWorkController;

/**
 * View model for data and storage settings. Background work is enabled only when both
 * preconditions checked in enableBackgroundWork hold.
 */
public final class DataAndStorageViewModel extends BaseViewModel implements BackgroundWorkController {
    public final AnalyticsTracker analytics;
    public final SettingsRepository settingsRepo;
    public final f1_2 backupEnabledMutable;
    public final h_2 backupEnabledState;
    public final Context context;
    public final f1_2 backupEnabledStateView;

    public DataAndStorageViewModel(
            final SettingsRepository settingsRepo,
            final AnalyticsTracker analytics,
            final Context context
    ) {
        super();
        b_2.J("settingsRepo", settingsRepo);
        this.settingsRepo = settingsRepo;
        this.analytics = analytics;
        this.context = context;
        final f1_2 mutableSharedFlow = g1_2.b(0, 0, null, 7);
        this.backupEnabledMutable = mutableSharedFlow;
        // The cast binds this class to SettingsRepositoryImpl. Any other SettingsRepository
        // implementation throws ClassCastException here.
        this.backupEnabledState = ((SettingsRepositoryImpl) settingsRepo).backupEnabledFlow;
        // getBackupEnabledStateView returns this shared flow, not the repository flow exposed by
        // getBackupEnabledState.
        this.backupEnabledStateView = mutableSharedFlow;
    }

    @Override
    public final void enableBackgroundWork() {
        lk.b_2.a.a("onEnableBackgroundWork()");
        final Context context = this.context;
        final boolean ignoringBatteryOptimizations = b_2.a0(context);
        final boolean enabled = new n0_2(context).a();
        // The analytics text always ends in "=true" because this branch requires the flag to be
        // set.
        if (ignoringBatteryOptimizations && enabled) {
            this.analytics.logEvent(
                    "click_view_analytics_event",
                    "onEnableBackgroundWork isIgnoringBatteryOptimizations" + "=" + ignoringBatteryOptimizations
            );
            f_2.o0(
                    oc.b_2.S(this),
                    o0_2.b,
                    null,
                    new EnableBackgroundWorkBlock(this, null),
                    2
            );
            return;
        }
        // These are two separate ifs rather than else-if. When both checks fail, both requests are
        // launched in the same call.
        if (!enabled) {
            BaseViewModel.launch$default(this, this, null, new RequestNotificationPermissionBlock(this, null), 3);
        }
        if (!ignoringBatteryOptimizations) {
            BaseViewModel.launch$default(this, this, null, new RequestBatteryExemptionBlock(this, null), 3);
        }
    }

    /**
     * Disabling checks no preconditions and always launches the disable block.
     */
    @Override
    public final void disableBackgroundWork() {
        lk.b_2.a.a("onDisableBackgroundWork()");
        this.analytics.logEvent("click_view_analytics_event", "onDisableBackgroundWork");
        f_2.o0(
                oc.b_2.S(this),
                o0_2.b,
                null,
                new DisableBackgroundWorkBlock(this, null),
                2
        );
    }

    @Override
    public final h_2 getBackupEnabledState() {
        return this.backupEnabledState;
    }

    @Override
    public final h_2 getBackupEnabledStateView() {
        return this.backupEnabledStateView;
    }
}
