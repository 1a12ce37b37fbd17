/*
 * Exposes storage usage for its screen by sharing the repository's usage flow inside the view
 * model scope. The constructor wraps usageFlow in a FlowWithLimit and launches t0_2 with the
 * pieces taken from that wrapper and a holder created from null. The same holder is then wrapped
 * as usageState.
 */
package com.solderen.mqttclient.presentation.screen.settings.dataandstorage.stogaheusage;

import cc.f_2;

import h7.SettingsRepositoryImpl;

import i9.BaseViewModel;

import ni.e0_2;
import ni.f0_2;

import pg.b_2;

import ph.j_2;

import qi.b1_2;
import qi.h_2;
import qi.j1_2;
import qi.l1_2;
import qi.t0_2;
import qi.t1_2;
import qi.u1_2;

import rb.n_2;

import u7.SettingsRepository;

import w6.AnalyticsTracker;

import y3.FlowWithLimit;

public final class StorageUsageViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final b1_2 usageState;
    public final SettingsRepository settingsRepo;

    public StorageUsageViewModel(final AnalyticsTracker analytics, final SettingsRepository settingsRepo) {
        super();
        b_2.J("settingsRepo", settingsRepo);
        this.analytics = analytics;
        this.settingsRepo = settingsRepo;
        // The cast requires a SettingsRepositoryImpl; any other implementation makes construction
        // throw ClassCastException.
        final FlowWithLimit flow = new FlowWithLimit(((SettingsRepositoryImpl) settingsRepo).usageFlow, 27);
        final e0_2 viewModelScope = oc.b_2.S(this);
        final l1_2 usage = j1_2.b;
        final n_2 pair = f_2.V(flow);
        final t1_2 mutableStateFlow = u1_2.a(null);
        final j_2 dispatcherContext = (j_2) pair.e;
        // Shares the usage flow as a state flow within the view model scope.
        f_2.n0(
                viewModelScope,
                dispatcherContext,
                b_2.B(usage, j1_2.a) ? f0_2.DEFAULT : f0_2.UNDISPATCHED,
                new t0_2(usage, (h_2) pair.c, mutableStateFlow, null, null)
        );
        // usageState wraps the very holder object handed to t0_2 above, not a separate one.
        this.usageState = new b1_2(mutableStateFlow);
    }
}
