package com.solderen.mqttclient.presentation.screen.terminal;

import android.content.res.Resources;

import com.solderen.mqttclient.R;

import fa.ClearDataBlock;

import i9.BaseViewModel;

import ni.o0_2;

import pg.b_2;

import qi.g_2;

import r0.l1_2;
import r0.l3_2;

import si.q_2;

import ti.e_2;

import z5.f_2;

import z7.ClearDataArgs;
import z7.ClearDataRepository;

/**
 * Holds the clear-data state and its label. The clear-data block starts once, at construction.
 */
public final class TerminalViewModel extends BaseViewModel {
    public final l1_2 clearDataState;
    public final ClearDataRepository settingsRepo;
    public final l1_2 clearDataStateView;
    public final String clearDataLabel;

    public TerminalViewModel(
            final ClearDataArgs clearDataArgs,
            final Resources resources,
            final ClearDataRepository settingsRepo
    ) {
        this.settingsRepo = settingsRepo;
        // The label is resolved once into a final field, so a later resource change is seen only
        // by a new instance.
        final String string = resources.getString(R.string.clear_data);
        b_2.I("getString(...)", string);
        this.clearDataLabel = string;
        final l1_2 mutableState = f_2.L(g_2.u, l3_2.a);
        this.clearDataState = mutableState;
        this.clearDataStateView = mutableState;
        // Touches the dispatchers holder before the main dispatcher is used.
        final e_2 defaultDispatcher = o0_2.a;
        // Passes q_2.a as the context argument, together with the args given to the constructor.
        BaseViewModel.launch$default(this, this, q_2.a, new ClearDataBlock(this, clearDataArgs, null), 2);
    }
}
