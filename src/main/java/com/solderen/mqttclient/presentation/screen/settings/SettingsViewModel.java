/*
 * Holds the settings screen's state as Compose snapshot states for theme mode, donation state and
 * a donate-experiment flag, and routes user events. The constructor seeds these states with
 * ThemeMode.SYSTEM, DonationState.NONE and false. It then starts three coroutines,
 * ObserveThemeBlock, ObserveDonationBlock and ObserveDonateExpBlock, and each one is handed this
 * view model. onEvent records each incoming SettingsEvent and passes it to HandleEventBlock in the
 * view model scope.
 */
package com.solderen.mqttclient.presentation.screen.settings;

import i9.BaseViewModel;

import app.donate.DonateExpSwitcher;
import l7.DonationState;

import app.model.ThemeMode;

import pg.Intrinsics;

import kotlinx.coroutines.channels.Channel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import u7.SettingsRepository;

import analytics.AnalyticsTracker;



import z9.HandleEventBlock;
import z9.ObserveDonateExpBlock;
import z9.ObserveDonationBlock;
import z9.ObserveThemeBlock;
import z9.SettingsEvent;
import z9.SettingsEventHandler;

public final class SettingsViewModel extends BaseViewModel implements SettingsEventHandler {
    public final AnalyticsTracker analytics;
    public final SettingsRepository settingsRepo;
    public final DonateExpSwitcher donateExpSwitcher;
    public final MutableState themeState;
    public final Channel eventChannel;
    public final MutableState donationState;
    public final MutableState donateExpEnabledState;
    public final MutableState themeStateView;
    public final MutableState donationStateView;
    public final MutableState donateExpEnabledStateView;
    public boolean flagSet;

    public SettingsViewModel(final DonateExpSwitcher donateExpSwitcher, final AnalyticsTracker analytics, final SettingsRepository settingsRepo) {
        super();
        Intrinsics.J("donateExpSwitcher", donateExpSwitcher);
        Intrinsics.J("settingsRepo", settingsRepo);
        this.donateExpSwitcher = donateExpSwitcher;
        this.analytics = analytics;
        this.settingsRepo = settingsRepo;
        this.themeState = SnapshotStateKt.mutableStateOf(ThemeMode.SYSTEM, SnapshotStateKt.structuralEqualityPolicy());
        final MutableState mutableState = SnapshotStateKt.mutableStateOf(DonationState.NONE, SnapshotStateKt.structuralEqualityPolicy());
        this.donationState = mutableState;
        final MutableState mutableState2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.donateExpEnabledState = mutableState2;
        // The View fields point at the same MutableState objects as their backing fields rather
        // than at copies, so a value set through one is what readers of the other see.
        this.donationStateView = mutableState;
        this.donateExpEnabledStateView = mutableState2;
        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until a receiver
        // takes the element, so nothing is buffered while no collector is active.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.themeStateView = this.themeState;
        // These launches come last because each block is given this instance and may touch the
        // state fields assigned above.
        BaseViewModel.launch$default(this, this, null, new ObserveThemeBlock(this, null), 3);
        BaseViewModel.launch$default(this, this, null, new ObserveDonationBlock(this, null), 3);
        BaseViewModel.launch$default(this, this, null, new ObserveDonateExpBlock(this, null), 3);
    }

    public final void onEvent(final SettingsEvent settingsEvent) {
        Ob.b_2.a.a("onEvent(" + settingsEvent + ")");
        // The event's toString is the analytics value, and the call is synchronous, so every event
        // is logged before its handling starts.
        this.analytics.logEvent("click_view_analytics_event", settingsEvent.toString());
        // HandleEventBlock runs in viewModelScope, so it is cancelled when the view model is
        // cleared; onEvent returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleEventBlock(settingsEvent, this, null));
    }
}
