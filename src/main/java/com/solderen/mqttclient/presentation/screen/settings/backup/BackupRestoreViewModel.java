/*
 * Backs the backup and restore screen. It reads an isOnboarding flag from the saved state, exposes
 * a processing flag, and starts work as coroutines in the view model scope. A backup always goes
 * through startBackup, which runs StartBackupBlock; the user can call it directly or reach it
 * through onPermissionGranted. onChosenFolder2 passes the picked Uri to ChosenFolderBlock on the
 * IO dispatcher.
 */
package com.solderen.mqttclient.presentation.screen.settings.backup;

import android.net.Uri;

import aa.ChosenFolderBlock;
import aa.StartBackupBlock;

import d8.CryptoRepository;

import i9.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.Dispatchers;

import pg.Intrinsics;

import kotlinx.coroutines.channels.Channel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import vb.WorkLauncher;

import analytics.AnalyticsTracker;

import x7.BackupRepository;
import x7.RestoreRepository;



public final class BackupRestoreViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final BackupRepository backupRepo;
    public final RestoreRepository restoreRepo;
    public final CryptoRepository cryptoRepo;
    public final boolean isOnboarding;
    public final MutableState processingState;
    public final Channel effectChannel;
    public final MutableState processingStateView;

    public BackupRestoreViewModel(
            final SavedStateHandle savedStateHandle,
            final AnalyticsTracker analytics,
            final WorkLauncher workLauncher,
            final BackupRepository backupRepo,
            final RestoreRepository restoreRepo,
            final CryptoRepository cryptoRepo
    ) {
        super();
        Intrinsics.J("savedStateHandle", savedStateHandle);
        this.analytics = analytics;
        this.backupRepo = backupRepo;
        this.restoreRepo = restoreRepo;
        this.cryptoRepo = cryptoRepo;
        final Boolean b = (Boolean) savedStateHandle.get("isOnboarding");
        // A missing isOnboarding key yields null, which is read as false.
        this.isOnboarding = ((b != null) ? b : false);
        final MutableState mutableState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.processingState = mutableState;
        // processingStateView is the same MutableState object as processingState, not a copy.
        this.processingStateView = mutableState;
        // Rendezvous channel: with capacity 0 and SUSPEND, a send waits until a receiver takes the
        // element.
        this.effectChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    public final void startBackup() {
        Ob.b_2.a.a("onBackupClick()");
        this.analytics.logEvent("click_view_analytics_event", "Backup");
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartBackupBlock(this, null));
    }

    public final void onChosenFolder2(final Uri uri) {
        Intrinsics.J("uri", uri);
        Ob.b_2.a.a("onChosenFolder(uri=" + uri + ")");
        // Unlike startBackup, this block is started on Dispatchers.IO instead of the scope's own
        // context.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ChosenFolderBlock(uri, this, null));
    }

    public final void onPermissionGranted() {
        Ob.b_2.a.a("PERMISSION GRANTED");
        // A granted permission re-enters the same path as a direct backup tap, so it also logs the
        // Backup analytics event.
        startBackup();
    }
}
