/*
 * Holds a list state for the terminal screen and a localized clear-data label. The constructor
 * resolves R.string.clear_data through the given Resources. It starts the list empty in a
 * MutableState that is also exposed as clearDataStateView. Last, it launches ClearDataBlock on the
 * main dispatcher with the ClearDataArgs it was given.
 */
package com.solderen.mqttclient.presentation.screen.terminal;

import android.content.res.Resources;

import com.solderen.mqttclient.R;

import fa.ClearDataBlock;

import app.ui.content.BaseViewModel;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;




import z7.ClearDataArgs;
import z7.ClearDataRepository;

public final class TerminalViewModel extends BaseViewModel {
    public final MutableState clearDataState;
    public final ClearDataRepository settingsRepo;
    public final MutableState clearDataStateView;
    public final String clearDataLabel;

    public TerminalViewModel(
            final ClearDataArgs clearDataArgs,
            final Resources resources,
            final ClearDataRepository settingsRepo
    ) {
        this.settingsRepo = settingsRepo;
        final String string = resources.getString(R.string.clear_data);
        // Throws if getString returned null, so clearDataLabel is never null once construction
        // succeeds.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.clearDataLabel = string;
        final MutableState mutableState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.clearDataState = mutableState;
        // The View field is the same MutableState object, so whatever is written to clearDataState
        // is visible through it.
        this.clearDataStateView = mutableState;
        // Touches the dispatchers holder before the main dispatcher is used.
        final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // ClearDataBlock receives this instance and clearDataArgs; it is launched last so that
        // clearDataState is already assigned when it runs.
        launchIn(this, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearDataBlock(this, clearDataArgs, null));
    }
}
