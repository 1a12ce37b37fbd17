package com.solderen.mqttclient.presentation.screen.broker.detail;

import analytics.AnalyticsTracker;

import android.content.Context;

import broker.BrokerInfoRepository;
import broker.BrokerMapper;
import broker.CertificateManager;

import brokerdetail.LoadBrokerDetailsAction;
import brokerdetail.ObserveBrokerAction;

import common.BaseViewModel;

import core.InfoHandler;

import k4.h0_2;

import r0.l1_2;
import r0.l3_2;

import state.BrokerDetailState;

import z5.f_2;

/**
 * Detail screen for one broker, chosen by the brokerId navigation argument. The id is 0 when the
 * argument is absent.
 */
public final class BrokerDetailViewModel extends BaseViewModel {
    public final BrokerInfoRepository brokerInfoRepository;
    public final BrokerMapper brokerMapper;
    public final long savedBrokerId;
    public final l1_2 brokerId;
    public final l1_2 brokerTopics;
    public final l1_2 brokerDetailState;

    public BrokerDetailViewModel(
            InfoHandler infoHandler,
            h0_2 savedStateHandle,
            BrokerInfoRepository brokerInfoRepository,
            BrokerMapper brokerMapper,
            CertificateManager certificateManager,
            AnalyticsTracker analyticsTracker,
            Context context
    ) {
        this.brokerInfoRepository = brokerInfoRepository;
        this.brokerMapper = brokerMapper;

        Long savedId = (Long) savedStateHandle.b("brokerId");
        this.savedBrokerId = savedId != null ? savedId : 0L;

        l3_2 policy = l3_2.a;
        // The id state starts as an empty string and the topics as null, and they keep these
        // values until something assigns them.
        this.brokerId = f_2.L("", policy);
        this.brokerTopics = f_2.L(null, policy);
        this.brokerDetailState = f_2.L(new BrokerDetailState(null), policy);

        // The details load and the broker observation are launched separately, in this order, from
        // the constructor.
        launch(this, this, null, new LoadBrokerDetailsAction(this, context, null), 3);
        launch(this, this, null, new ObserveBrokerAction(this, null), 3);
    }
}
