/*
 * Drives the form for creating a widget inside a group. The constructor requires a "groupId"
 * argument and starts initialisation for that group with a block launched on the main dispatcher.
 * When a group is created, the view model either passes the event to the base class or initialises
 * again for the new group, depending on the groupCreated flag. On "done", it checks that a form
 * controller exists and the form is filled. It then marks the data done and starts one save job at
 * a time; if the form is not filled, it posts a "fill all necessary fields" message instead.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget;

import app.storage.GroupOfWidgetRepository;
import app.storage.WidgetPropertyRepository;
import app.storage.WidgetRepository;

import android.content.res.Resources;

import f9.FormController;

import i8.GroupCreatedFlag;
import i8.WidgetExporter;
import i8.WidgetMapper;

import app.ui.content.BaseViewModel;

import j8.WidgetCollector;
import j8.WidgetFormController;
import j8.WidgetFormSetup;
import j8.WidgetFormState;

import androidx.lifecycle.SavedStateHandle;

import app.broker3.DialogMessageBus;

import lk.Log;

import na.BaseWidgetViewModel;
import na.WidgetDoneBlock;
import na.WidgetInitBlock;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import pg.Intrinsics;

import r7.WidgetFormData;

import app.logging.AppLogger;

import vb.FormValidator;

import app.analytics2.ScreenAnalytics;

public final class CreateWidgetViewModel
        extends BaseWidgetViewModel {

    /**
     * While false, onGroupCreated initialises the form again for the new group instead of handing
     * the event to the base class.
     */
    public boolean groupCreated;
    public final Resources resources;
    public final DialogMessageBus infoHandler;
    public final WidgetRepository widgetRepository;
    public final GroupOfWidgetRepository groupRepository;
    public final ScreenAnalytics analytics;
    public final WidgetMapper widgetMapper;

    /**
     * The first WidgetRepository goes to the base class, and the second, widgetRepository2, is the
     * one kept in this class's widgetRepository field.
     */
    public CreateWidgetViewModel(SavedStateHandle savedStateHandle, WidgetPropertyRepository widgetPropertyRepository, WidgetFormController widgetFormController, WidgetRepository widgetRepository, WidgetFormState widgetFormState, Resources resources, DialogMessageBus infoHandler, GroupCreatedFlag groupCreatedFlag, WidgetExporter widgetExporter, WidgetRepository widgetRepository2, GroupOfWidgetRepository groupRepository, ScreenAnalytics analytics, WidgetMapper mapper, FormValidator validator, WidgetFormSetup widgetFormSetup, WidgetCollector widgetCollector) {
        super(resources, savedStateHandle, analytics, infoHandler, widgetPropertyRepository, widgetRepository, widgetExporter, validator, groupCreatedFlag, widgetCollector, widgetFormController, widgetFormSetup, widgetFormState);

        Intrinsics.J("savedStateHandle", savedStateHandle);
        Intrinsics.J("infoHandler", infoHandler);

        this.resources = resources;
        this.infoHandler = infoHandler;
        this.widgetRepository = widgetRepository2;
        this.groupRepository = groupRepository;
        this.analytics = analytics;
        this.widgetMapper = mapper;

        // Without "groupId" the view model cannot be built at all, so a navigation call that omits
        // it fails here with IllegalArgumentException.
        Long groupID = (Long) savedStateHandle.get("groupId");
        if (groupID == null) { throw new IllegalArgumentException("arg groupId was not found"); }

        initWidget2(groupID.longValue());
    }

    @Override
    public final void onGroupCreated(long groupID) {
        AppLogger logger = Log.logger;
        logger.log("onGroupCreated(" + groupID + ")");
        if (this.groupCreated) {
            super.onGroupCreated(groupID);
        } else {
            initWidget2(groupID);
        }
    }

    /**
     * Logs the group id and launches the init block on the main dispatcher, passing the group id
     * and this view model.
     */
    public final void initWidget2(long groupID) {
        String str = "initWidget(groupId:" + groupID + ')';
        Log.logger.log(str);
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        launchIn(this, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new WidgetInitBlock(groupID, this, null));
    }

    @Override
    public final void onDoneClick() {
        AppLogger logger = Log.logger;
        logger.log("onDoneClick()");
        logger.log("logClickDone()");
        this.analytics.logEvent("click_view_analytics_event", "CreateWidgetDone");
        // When there is no form controller, the click does nothing at all: no save starts and no
        // message is posted.
        FormController formController = getFormController();
        if (formController != null) {
            if (isFormFilled()) {
                ((WidgetFormData) formController.getData()).isDone = true;
                // The form data is marked done before this check, so it stays marked even when a
                // save is already running and no new one starts.
                Job job = this.saveJob;
                // a save that is still running is not started twice
                if (job == null || !job.isActive()) {
                    // The job is kept so that a second click can see it is still active; being in
                    // viewModelScope, it is cancelled when the view model is cleared.
                    this.saveJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WidgetDoneBlock(this, null));
                }
            } else {
                // Reached only when a controller exists but the form is not filled; the user gets
                // the localized text through the message bus.
                String string = this.resources.getString(com.solderen.mqttclient.R.string.fill_all_necessary_fields);
                Intrinsics.I("getString(...)", string);
                this.infoHandler.postMessageText(string);
            }
        }
    }
}
