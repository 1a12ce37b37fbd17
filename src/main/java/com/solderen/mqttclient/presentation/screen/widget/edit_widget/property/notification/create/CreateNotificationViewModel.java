/*
 * Backs the create-notification screen for one widget property. The constructor requires
 * widget_property_id in saved state, derives a state flow from the injected host's flow, attaches
 * to the host's handler, binds that handler to this view model's scope and starts a collector.
 * onCleared undoes the binding by cancelling the handler's state and event jobs.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget.property.notification.create;

import c8.NotificationHost;
import c8.NotificationParent;
import c8.NotificationStateInitializer;

import cc.Coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import lk.Logs;

import kotlinx.coroutines.Job;

import oc.ViewModels;

import pg.Checks;

import kotlinx.coroutines.flow.Flow;

import qi.Subscription;

import sa.CreateNotificationCollector;

import u.Strings;

import u6.Flows;

import ya.NotificationHandler;

public final class CreateNotificationViewModel extends ViewModel {
    public final long propertyId;
    public final Flow stateFlow;
    public final NotificationParent host;
    public final Subscription subscription;

    public CreateNotificationViewModel(SavedStateHandle savedStateHandle, NotificationHost host) {
        super();
        
        Checks.checkParameter("savedStateHandle", savedStateHandle);
        
        this.host = host;
        Long id = (Long) savedStateHandle.get("widget_property_id");
        // Unlike the property edit screen, a missing id throws here instead of falling back to 0.
        if (id == null) {
            throw new IllegalArgumentException("widget_property_id can't be null");
        }
        this.propertyId = id;
        this.stateFlow = Flows.stateIn(new NotificationStateInitializer(2, null), host.flow);
        this.subscription = host.handler.attach();
        Logs.logger.log(Strings.concat("init propertyId=", this.propertyId));
        host.handler.bind(ViewModels.viewModelScope(this));
        // Launched last, after the handler is bound, and handed this view model.
        Coroutines.launch(ViewModels.viewModelScope(this), null, null, new CreateNotificationCollector(this, null), 3);
    }

    @Override
    public final void onCleared() {
        NotificationHandler handler = ((NotificationHost)this.host).handler;
        Job stateJob = handler.stateJob;
        if (stateJob != null) {
            stateJob.cancel(null);
        }
        handler.stateJob = null;
        Job eventJob = handler.eventJob;
        if (eventJob != null) {
            eventJob.cancel(null);
        }
        handler.eventJob = null;
    }
}
