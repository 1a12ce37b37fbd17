package com.solderen.mqttclient.presentation.screen.settings;

import i9.BaseViewModel;

import l7.DonateExpSwitcher;
import l7.DonationState;

import m7.ThemeMode;

import pg.b_2;

import pi.e_2;

import r0.l1_2;
import r0.l3_2;

import u7.SettingsRepository;

import w6.AnalyticsTracker;

import z5.f_2;

import z9.HandleEventBlock;
import z9.ObserveDonateExpBlock;
import z9.ObserveDonationBlock;
import z9.ObserveThemeBlock;
import z9.SettingsEvent;
import z9.SettingsEventHandler;

/**
 * View model for the settings screen. UI events arrive through onEvent, and the theme, donation
 * and experiment states are filled by observers started in the constructor.
 */
public final class SettingsViewModel extends BaseViewModel implements SettingsEventHandler {
    public final AnalyticsTracker analytics;
    public final SettingsRepository settingsRepo;
    public final DonateExpSwitcher donateExpSwitcher;
    public final l1_2 themeState;
    public final e_2 eventChannel;
    public final l1_2 donationState;
    public final l1_2 donateExpEnabledState;
    public final l1_2 themeStateView;
    public final l1_2 donationStateView;
    public final l1_2 donateExpEnabledStateView;
    public boolean flagSet;

    public SettingsViewModel(final DonateExpSwitcher donateExpSwitcher, final AnalyticsTracker analytics, final SettingsRepository settingsRepo) {
        super();
        b_2.J("donateExpSwitcher", donateExpSwitcher);
        b_2.J("settingsRepo", settingsRepo);
        this.donateExpSwitcher = donateExpSwitcher;
        this.analytics = analytics;
        this.settingsRepo = settingsRepo;
        this.themeState = f_2.L(ThemeMode.SYSTEM, l3_2.a);
        final l1_2 mutableState = f_2.L(DonationState.NONE, l3_2.a);
        this.donationState = mutableState;
        final l1_2 mutableState2 = f_2.L(Boolean.FALSE, l3_2.a);
        this.donateExpEnabledState = mutableState2;
        // Each View field is the same holder as its state field, so values written to the state
        // are what the screen reads.
        this.donationStateView = mutableState;
        this.donateExpEnabledStateView = mutableState2;
        this.eventChannel = cg.b_2.l(0, null, 7);
        this.themeStateView = this.themeState;
        // The three observers start once per instance. Until they deliver, the screen sees SYSTEM,
        // NONE and false.
        BaseViewModel.launch$default(this, this, null, new ObserveThemeBlock(this, null), 3);
        BaseViewModel.launch$default(this, this, null, new ObserveDonationBlock(this, null), 3);
        BaseViewModel.launch$default(this, this, null, new ObserveDonateExpBlock(this, null), 3);
    }

    /**
     * Every event is logged and sent to analytics as its toString text before handling. Handling
     * runs in a launched coroutine, so this returns before the event is processed.
     */
    public final void onEvent(final SettingsEvent settingsEvent) {
        lk.b_2.a.a("onEvent(" + settingsEvent + ")");
        this.analytics.logEvent("click_view_analytics_event", settingsEvent.toString());
        cc.f_2.o0(oc.b_2.S(this), null, null, new HandleEventBlock(settingsEvent, this, null), 3);
    }
}
