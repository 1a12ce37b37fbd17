/*
 * Backs a broker detail screen. The constructor reads the broker id from the navigation arguments
 * and sets up Compose snapshot state for an id string, the topics and the detail state. It then
 * starts two coroutines, one that loads details using the context and one that observes the
 * broker. Both actions receive this instance, so they can reach these states and the repository
 * and mapper.
 */
package com.solderen.mqttclient.presentation.screen.broker.detail;

import analytics.AnalyticsTracker;

import android.content.Context;

import broker.BrokerInfoRepository;
import broker.BrokerMapper;
import broker.CertificateManager;

import brokerdetail.LoadBrokerDetailsAction;
import brokerdetail.ObserveBrokerAction;

import common.BaseViewModel;

import app.broker3.DialogMessageBus;

import androidx.lifecycle.SavedStateHandle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import state.BrokerDetailState;

import androidx.compose.runtime.SnapshotStateKt;

public final class BrokerDetailViewModel extends BaseViewModel {
    public final BrokerInfoRepository brokerInfoRepository;
    public final BrokerMapper brokerMapper;
    /**
     * Id taken from the navigation arguments, 0 when absent; it is separate from brokerId below,
     * which is a String state that starts empty.
     */
    public final long savedBrokerId;
    public final MutableState brokerId;
    public final MutableState brokerTopics;
    public final MutableState brokerDetailState;

    public BrokerDetailViewModel(
            DialogMessageBus infoHandler,
            SavedStateHandle savedStateHandle,
            BrokerInfoRepository brokerInfoRepository,
            BrokerMapper brokerMapper,
            CertificateManager certificateManager,
            AnalyticsTracker analyticsTracker,
            Context context
    ) {
        this.brokerInfoRepository = brokerInfoRepository;
        this.brokerMapper = brokerMapper;

        Long savedId = (Long) savedStateHandle.get("brokerId");
        this.savedBrokerId = savedId != null ? savedId : 0L;

        // With structural equality, writing a value equal to the current one does not trigger
        // recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.brokerId = SnapshotStateKt.mutableStateOf("", policy);
        this.brokerTopics = SnapshotStateKt.mutableStateOf(null, policy);
        this.brokerDetailState = SnapshotStateKt.mutableStateOf(new BrokerDetailState(null), policy);

        // Both launches come after every state exists, because either action may touch them as
        // soon as it starts.
        launch(this, this, null, new LoadBrokerDetailsAction(this, context, null), 3);
        launch(this, this, null, new ObserveBrokerAction(this, null), 3);
    }
}
