/*
 * Backs the edit-notification screen for one stored notification. The constructor requires
 * notification_id in saved state, keeps the injected deps, derives a state flow from the host's
 * flow, attaches to the host's handler, binds that handler to this view model's scope and starts a
 * collector. onCleared cancels and clears the handler's state and event jobs.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget.property.notification.edit;

import b8.NotificationDeps;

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

import ta.EditNotificationCollector;

import u.Strings;

import u6.Flows;

import ya.NotificationHandler;

public final class EditNotificationViewModel extends ViewModel {
    public final long notificationId;
    public final Flow stateFlow;
    public final NotificationParent host;
    public final NotificationDeps deps;
    public final Subscription subscription;

    public EditNotificationViewModel(SavedStateHandle savedStateHandle, NotificationHost host, NotificationDeps deps) {
        super();
        
        Checks.checkParameter("savedStateHandle", savedStateHandle);
        
        this.host = host;
        this.deps = deps;
        Long id = (Long) savedStateHandle.get("notification_id");
        // A missing notification_id throws before the host handler is touched, so nothing is
        // attached or bound for that route.
        if (id == null) {
            throw new IllegalArgumentException("notification_id can't be null");
        }
        this.notificationId = id;
        this.stateFlow = Flows.stateIn(new NotificationStateInitializer(2, null), host.flow);
        this.subscription = host.handler.attach();
        Logs.logger.log(Strings.concat("init notificationId=", this.notificationId));
        host.handler.bind(ViewModels.viewModelScope(this));
        // Started after the handler is bound, and handed this view model.
        Coroutines.launch(ViewModels.viewModelScope(this), null, null, new EditNotificationCollector(this, null), 3);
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
