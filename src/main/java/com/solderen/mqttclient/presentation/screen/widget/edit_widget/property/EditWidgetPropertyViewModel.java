/*
 * Turns every user action on the widget-property edit screen into an action object dispatched to
 * the store, and exposes the store's state to the screen as two flows. The constructor reads the
 * widget property id from saved state, binds the store's binder to the view-model scope, and
 * launches the loader only when that id is nonzero. Each handler keeps the same order: object
 * arguments go through Checks.checkParameter, the call is logged, then exactly one action is
 * dispatched. No handler changes state directly, so all editing logic sits behind the store.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget.property;

import a0.Formats;

import i9.BaseViewModel;

import j8.PropertyRepository;

import k4.SavedState;

import l2.TextValue;

import l8.BrokerItem;

import lk.Logs;

import m7.Icon;
import m7.Qos;
import m7.Type;

import ni.Scope;

import o7.NotificationItem;

import oc.ViewModels;

import pa.PropertyEvents;
import pa.PropertyLoader;
import pa.StateInitializer;

import pg.Checks;

import q4.StateHolder;

import qa.AddNotificationClick;
import qa.BackClick;
import qa.BrokerClick;
import qa.CommandSubChanged;
import qa.CommandSubEnable;
import qa.CharsAfterDividerChanged;
import qa.ConfirmBack;
import qa.DoneClick;
import qa.IconSelected;
import qa.JsonPathChanged;
import qa.JsonPathEnable;
import qa.MaxValueChanged;
import qa.MinValueChanged;
import qa.NameChanged;
import qa.NotificationAdded;
import qa.NotificationClick;
import qa.ParseStateOffChanged;
import qa.ParseStateOnChanged;
import qa.PropertyStore;
import qa.QosSelected;
import qa.RemoveNotification;
import qa.RetainEnable;
import qa.SetBroker;
import qa.Store;
import qa.TimeOutCommandChanged;
import qa.TopicChanged;
import qa.TypeSelected;

import qi.Flow;

import u6.Flows;

import u.Strings;

import w6.Analytics;

import y7.PropertyDeps;

public final class EditWidgetPropertyViewModel extends BaseViewModel implements PropertyEvents {
    /**
     * Zero stands for no id, and the constructor uses it to decide whether anything is loaded.
     */
    public final long widgetPropertyId;
    public final StateHolder stateFlow;
    public final StateHolder stateValue;
    public final Analytics analytics;
    public final PropertyRepository repository;
    public final PropertyDeps propertyDeps;
    /**
     * Typed as Store, but the constructor only accepts a PropertyStore, which is why every handler
     * can cast it back to PropertyStore before dispatching.
     */
    public final Store store;

    public EditWidgetPropertyViewModel(SavedState savedStateHandle, PropertyDeps propertyDeps, PropertyRepository repository, Analytics analytics, PropertyStore store) {
        super();
        
        Checks.checkParameter("savedStateHandle", savedStateHandle);
        
        this.propertyDeps = propertyDeps;
        this.repository = repository;
        this.analytics = analytics;
        this.store = store;
        // A missing id becomes 0, so the zero check below catches it and the loader does not
        // run.
        Long id = (Long) savedStateHandle.get("widget_property_id");
        this.widgetPropertyId = id != null ? id.longValue() : 0L;
        // stateFlow is built with Flows.stateIn over the store's stateFlowSource and seeded by a
        // StateInitializer, while stateValue on the next line hands the store's stateValueSource
        // through as it is.
        this.stateFlow = Flows.stateIn(new StateInitializer(2, null), store.stateFlowSource);
        this.stateValue = store.stateValueSource;
        Scope scope = ViewModels.viewModelScope(this);
        // Binding happens on every construction, including when the id is 0, so handlers can still
        // dispatch even though no property is loaded.
        store.binder.bind(scope);
        if (this.widgetPropertyId != 0L) {
            // The loader is given this view model and runs in its scope.
            launchIn(this, this, null, new PropertyLoader(this, null), 3);
        } else {
            // With a zero id nothing is loaded, and the screen shows whatever state the store
            // starts with.
            Logs.logger.logWarning("widgetPropertyId can't be 0");
        }

    }

    @Override
    public final void setBroker(long brokerId) {
        Logs.logger.log(Strings.concat("setBroker brokerId=", brokerId));
        ((PropertyStore)this.store).dispatch(new SetBroker(brokerId));
    }

    @Override
    public final void onConfirmBackClick() {
        // ConfirmBack and BackClick are separate actions; this one carries no payload and reports
        // no analytics event.
        Logs.logger.log("onConfirmBackClick()");
        ((PropertyStore)this.store).dispatch(ConfirmBack.INSTANCE);
    }

    @Override
    public final void onBackClick() {
        Logs.logger.log("onBackClick()");
        // The only handler in this class that also reports an analytics event, recorded before the
        // BackClick action is dispatched.
        this.analytics.track("click_view_analytics_event", "back");
        ((PropertyStore)this.store).dispatch(BackClick.INSTANCE);
    }

    @Override
    public final void onDoneClick() {
        Logs.logger.log("onDoneClick()");
        ((PropertyStore)this.store).dispatch(DoneClick.INSTANCE);
    }

    @Override
    public final void onIconSelected(Icon value) {
        // Object arguments are checked first, here and in the other handlers, before anything is
        // logged or dispatched.
        Checks.checkParameter("value", value);
        Logs.logger.log("onIconSelected(" + value + ")");
        ((PropertyStore)this.store).dispatch(new IconSelected(value));
    }

    @Override
    public final void onNameChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onNameChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new NameChanged(value));
    }

    @Override
    public final void onTopicChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onTopicChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new TopicChanged(value));
    }

    @Override
    public final void onTimeOutCommandChanged(TextValue value) {
        Checks.checkParameter("value", value);
        // The log text here lacks the on prefix the other handlers use, so search the logs for
        // TimeOutCommandChanged( to find these calls.
        Logs.logger.log("TimeOutCommandChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new TimeOutCommandChanged(value));
    }

    @Override
    public final void onRetainEnable(boolean enabled) {
        // Boolean toggles like this one skip the argument check and wrap the flag directly in the
        // action.
        Logs.logger.log("onRetainEnable(" + enabled + ")");
        ((PropertyStore)this.store).dispatch(new RetainEnable(enabled));
    }

    @Override
    public final void onQosSelected(Qos value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onQosSelected(" + value + ")");
        ((PropertyStore)this.store).dispatch(new QosSelected(value));
    }

    @Override
    public final void onCommandSubEnable(boolean enabled) {
        Logs.logger.log("onCommandSubEnable(" + enabled + ")");
        ((PropertyStore)this.store).dispatch(new CommandSubEnable(enabled));
    }

    @Override
    public final void onCommandSubChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onCommandSubChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new CommandSubChanged(value));
    }

    @Override
    public final void onJsonPathEnable(boolean enabled) {
        Logs.logger.log("onJsonPathEnable(" + enabled + ")");
        ((PropertyStore)this.store).dispatch(new JsonPathEnable(enabled));
    }

    @Override
    public final void onJsonPathChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onJsonPathChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new JsonPathChanged(value));
    }

    @Override
    public final void onCharsAfterDividerChanged(String value) {
        Checks.checkParameter("value", value);
        Logs.logger.log(Formats.concat("onCharsAfterDividerChanged(", value, ")"));
        ((PropertyStore)this.store).dispatch(new CharsAfterDividerChanged(value));
    }

    @Override
    public final void onParseStateOnChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onParseStateOnChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new ParseStateOnChanged(value));
    }

    @Override
    public final void onParseStateOffChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onParseStateOffChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new ParseStateOffChanged(value));
    }

    @Override
    public final void onTypeSelected(Type type) {
        Checks.checkParameter("type", type);
        Logs.logger.log("onTypeSelected(" + type + ")");
        ((PropertyStore)this.store).dispatch(new TypeSelected(type));
    }

    @Override
    public final void onMinValueChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onMinValueChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new MinValueChanged(value));
    }

    @Override
    public final void onMaxValueChanged(TextValue value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onMaxValueChanged(" + value + ")");
        ((PropertyStore)this.store).dispatch(new MaxValueChanged(value));
    }

    @Override
    public final void onBrokerItemClick(BrokerItem brokerUI) {
        Checks.checkParameter("brokerUI", brokerUI);
        Logs.logger.log("onBrokerItemClick(" + brokerUI + ")");
        ((PropertyStore)this.store).dispatch(new BrokerClick(brokerUI));
    }

    @Override
    public final void onNotificationClick(NotificationItem notification) {
        Checks.checkParameter("notification", notification);
        Logs.logger.log("onNotificationClick(" + notification + ")");
        ((PropertyStore)this.store).dispatch(new NotificationClick(notification));
    }

    @Override
    public final void onAddNotificationClick() {
        Logs.logger.log("onAddNotificationClick()");
        ((PropertyStore)this.store).dispatch(AddNotificationClick.INSTANCE);
    }

    @Override
    public final void onRemoveNotification(NotificationItem notification) {
        Checks.checkParameter("notification", notification);
        Logs.logger.log("onRemoveNotification(" + notification + ")");
        ((PropertyStore)this.store).dispatch(new RemoveNotification(notification));
    }

    @Override
    public final void onNotificationAdded(NotificationItem value) {
        Checks.checkParameter("value", value);
        Logs.logger.log("onNotificationAdded(" + value + ")");
        ((PropertyStore)this.store).dispatch(new NotificationAdded(value));
    }

    @Override
    public final Flow getStateValue() {
        return this.stateValue;
    }

    @Override
    public final Flow getStateFlow() {
        return this.stateFlow;
    }
}
