/*
 * Drives the publish console, where a message is composed and published to a topic on a broker.
 * The constructor reads widget_property_id from the saved state, using 0 when it is absent. It
 * then creates the state fields, aliases each one under a View name, and launches InitBlock, plus
 * LoadPropertyBlock with the id when the id is non-zero. Input callbacks replace the message and
 * retain values. publishTopic takes a string out of the TextFieldHolder in topicState and calls
 * publish, which needs a broker, marks publishing, and launches PublishBlock.
 */
package com.solderen.mqttclient.presentation.screen.terminal;

import a0.Strings;

import android.content.res.Resources;

import e9.Broker;

import fa.InitBlock;
import fa.LoadPropertyBlock;
import fa.PublishBlock;

import h8.BrokerRepository;

import ha.PublishContract;

import i9.BaseViewModel;
import i9.TextFieldHolder;

import j8.QosRepository;

import k4.h0_2;

import k7.InfoHandler;

import l2.c0_2;

import m7.Qos;

import mh.n_2;

import ni.o0_2;

import pg.b_2;

import r0.l1_2;
import r0.l3_2;

import v6.a_2;

import y7.PublishRepository;
import y7.SubscriptionRepository;
import y7.WidgetRepository;

import z5.f_2;

public final class PublishConsoleViewModel extends BaseViewModel implements PublishContract {
    public final PublishRepository publishRepo;
    /**
     * Zero means no stored property: it makes both isNewWidget and isNewProperty true and skips
     * LoadPropertyBlock.
     */
    public long widgetPropertyId;
    public final boolean isNewWidget;
    public final boolean isNewProperty;
    public final InfoHandler infoHandler;
    public final l1_2 publishingState;
    public final l1_2 brokerState;
    public final l1_2 subscriptionOptionsState;
    public final l1_2 brokerOptionsState;
    public final l1_2 topicState;
    public final l1_2 messageState;
    public final l1_2 retainState;
    public final l1_2 qosState;
    public final Resources resources;
    public final l1_2 qosOptions;
    public final l1_2 qosStateView;
    public final l1_2 retainStateView;
    public final l1_2 publishingStateView;
    public final l1_2 messageStateView;
    public final l1_2 topicStateView;
    public final l1_2 brokerStateView;
    public final l1_2 brokerOptionsStateView;
    public final l1_2 subscriptionOptionsStateView;
    public final BrokerRepository brokerRepo;
    public final QosRepository qosRepo;
    public final SubscriptionRepository subscriptionRepo;
    public final WidgetRepository widgetRepo;

    public PublishConsoleViewModel(
            final h0_2 savedStateHandle,
            final PublishRepository publishRepo,
            final InfoHandler infoHandler,
            final BrokerRepository brokerRepo,
            final SubscriptionRepository subscriptionRepo,
            final Resources resources,
            final QosRepository qosRepo,
            final WidgetRepository widgetRepo
    ) {
        super();
        b_2.J("savedStateHandle", savedStateHandle);
        b_2.J("infoHandler", infoHandler);
        this.publishRepo = publishRepo;
        this.infoHandler = infoHandler;
        this.brokerRepo = brokerRepo;
        this.subscriptionRepo = subscriptionRepo;
        this.resources = resources;
        this.qosRepo = qosRepo;
        this.widgetRepo = widgetRepo;
        long longValue;
        // The stored value is cast to Long, so a value of another type under this key makes the
        // constructor throw ClassCastException.
        final Long value = (Long) savedStateHandle.b("widget_property_id");
        if (value != null) {
            longValue = value;
        } else {
            longValue = 0L;
        }
        this.widgetPropertyId = longValue;
        final l1_2 mutableState = f_2.L(Boolean.FALSE, l3_2.a);
        this.retainState = mutableState;
        final l1_2 mutableState2 = f_2.L(Boolean.FALSE, l3_2.a);
        this.publishingState = mutableState2;
        // QoS starts at Qos.QOS3, and the options are built from the full Qos.values() array.
        final l1_2 mutableState3 = f_2.L(Qos.QOS3, l3_2.a);
        this.qosState = mutableState3;
        final l1_2 mutableState4 = f_2.L(n_2.d1(Qos.values()), l3_2.a);
        final l1_2 mutableState5 = f_2.L(new c0_2(null, 0L, 7), l3_2.a);
        this.messageState = mutableState5;
        final l1_2 mutableState6 = f_2.L(new TextFieldHolder(new c0_2("", 0L, 6)), l3_2.a);
        this.topicState = mutableState6;
        final l1_2 mutableState7 = f_2.L(null, l3_2.a);
        this.brokerState = mutableState7;
        final mh.u_2 instance = mh.u_2.u;
        final l1_2 mutableState8 = f_2.L(instance, l3_2.a);
        this.brokerOptionsState = mutableState8;
        final l1_2 mutableState9 = f_2.L(instance, l3_2.a);
        this.subscriptionOptionsState = mutableState9;
        // Each View field is the same object as its backing field, so a value set on messageState,
        // retainState or the others is what the matching getter returns.
        this.qosOptions = mutableState4;
        this.qosStateView = mutableState3;
        this.publishingStateView = mutableState2;
        this.retainStateView = mutableState;
        this.messageStateView = mutableState5;
        this.topicStateView = mutableState6;
        this.brokerStateView = mutableState7;
        this.brokerOptionsStateView = mutableState8;
        this.subscriptionOptionsStateView = mutableState9;
        // Both flags come from the same test and are always equal: with id 0 both are true, with
        // id 42 both are false.
        this.isNewWidget = (this.widgetPropertyId == 0L);
        this.isNewProperty = (this.widgetPropertyId == 0L);
        // InitBlock and LoadPropertyBlock both receive this instance, so every state field has to
        // be assigned before these launches.
        BaseViewModel.launch$default(this, this, null, new InitBlock(this, null), 3);
        final long widgetPropertyId = this.widgetPropertyId;
        if (widgetPropertyId != 0L) {
            this.widgetPropertyId = widgetPropertyId;
            BaseViewModel.launch$default(this, this, null, new LoadPropertyBlock(this, widgetPropertyId, null), 3);
        }
    }

    @Override
    public final l1_2 getMessageStateView() {
        return this.messageStateView;
    }

    @Override
    public final l1_2 getRetainStateView() {
        return this.retainStateView;
    }

    @Override
    public final void onMessageChanged(final c0_2 textFieldValue) {
        b_2.J("textFieldValue", textFieldValue);
        lk.b_2.a.a("onMessageStateChange(textFieldValue=" + textFieldValue + ")");
        // The message value is replaced whole; nothing is validated or trimmed here.
        this.messageState.setValue(textFieldValue);
    }

    @Override
    public final void setRetain(final boolean status) {
        lk.b_2.a.a("onRetainCheckBox(retain=" + status + ")");
        // The boolean is boxed into retainState, and retainStateView shows the change because it
        // is the same object.
        this.retainState.setValue(status);
    }

    @Override
    public final void publishTopic() {
        // The cast expects topicState to still hold a TextFieldHolder, as the constructor sets it;
        // any other value type would throw ClassCastException here.
        this.publish(((TextFieldHolder) this.topicState.getValue()).fieldValue.a.u);
    }

    public final void publish(final String topic) {
        b_2.J("topic", topic);
        final a_2 tree = lk.b_2.a;
        tree.a(Strings.concat("onPublishClick(topic=", topic, ")"));
        final Broker broker = (Broker) this.brokerState.getValue();
        // Without a broker nothing is published and publishingState is left unchanged; the call
        // only logs.
        if (broker == null) {
            tree.a("onPublishClick() broker was null");
            return;
        }
        // Set before the launch, so the flag is already true by the time publish returns.
        this.publishingState.setValue(Boolean.TRUE);
        // PublishBlock gets the broker read above, so a broker change after this call does not
        // alter this publish.
        cc.f_2.o0(oc.b_2.S(this), o0_2.b, null, new PublishBlock(this, broker, topic, null), 2);
    }
}
