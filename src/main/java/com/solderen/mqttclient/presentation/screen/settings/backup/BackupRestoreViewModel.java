package com.solderen.mqttclient.presentation.screen.settings.backup;

import android.net.Uri;

import aa.ChosenFolderBlock;
import aa.StartBackupBlock;

import d8.CryptoRepository;

import i9.BaseViewModel;

import k4.h0_2;

import ni.o0_2;

import pg.b_2;

import pi.e_2;

import r0.l1_2;
import r0.l3_2;

import vb.WorkLauncher;

import w6.AnalyticsTracker;

import x7.BackupRepository;
import x7.RestoreRepository;

import z5.f_2;

/**
 * View model for the backup and restore screen. isOnboarding is read once from saved state and
 * never changes afterwards.
 */
public final class BackupRestoreViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final BackupRepository backupRepo;
    public final RestoreRepository restoreRepo;
    public final CryptoRepository cryptoRepo;
    public final boolean isOnboarding;
    public final l1_2 processingState;
    public final e_2 effectChannel;
    public final l1_2 processingStateView;

    public BackupRestoreViewModel(
            final h0_2 savedStateHandle,
            final AnalyticsTracker analytics,
            final WorkLauncher workLauncher,
            final BackupRepository backupRepo,
            final RestoreRepository restoreRepo,
            final CryptoRepository cryptoRepo
    ) {
        super();
        b_2.J("savedStateHandle", savedStateHandle);
        this.analytics = analytics;
        this.backupRepo = backupRepo;
        this.restoreRepo = restoreRepo;
        this.cryptoRepo = cryptoRepo;
        final Boolean b = (Boolean) savedStateHandle.b("isOnboarding");
        // A missing "isOnboarding" entry counts as false.
        this.isOnboarding = ((b != null) ? b : false);
        final l1_2 mutableState = f_2.L(Boolean.FALSE, l3_2.a);
        this.processingState = mutableState;
        // processingStateView is the same holder as processingState and starts at false.
        this.processingStateView = mutableState;
        this.effectChannel = cg.b_2.l(0, null, 7);
    }

    public final void startBackup() {
        lk.b_2.a.a("onBackupClick()");
        this.analytics.logEvent("click_view_analytics_event", "Backup");
        cc.f_2.o0(oc.b_2.S(this), null, null, new StartBackupBlock(this, null), 3);
    }

    public final void onChosenFolder2(final Uri uri) {
        b_2.J("uri", uri);
        lk.b_2.a.a("onChosenFolder(uri=" + uri + ")");
        // Unlike startBackup, this launch passes o0_2.b as its context argument.
        cc.f_2.o0(oc.b_2.S(this), o0_2.b, null, new ChosenFolderBlock(uri, this, null), 2);
    }

    /**
     * A granted permission reruns startBackup from the start, so analytics records another
     * "Backup" click.
     */
    public final void onPermissionGranted() {
        lk.b_2.a.a("PERMISSION GRANTED");
        startBackup();
    }
}
