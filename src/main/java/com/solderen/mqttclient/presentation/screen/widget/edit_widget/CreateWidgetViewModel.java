package com.solderen.mqttclient.presentation.screen.widget.edit_widget;

import a8.GroupRepository;
import a8.WidgetPropertyRepository;
import a8.WidgetRepository;

import android.content.res.Resources;

import f9.FormController;

import i8.GroupCreatedFlag;
import i8.WidgetExporter;
import i8.WidgetMapper;

import i9.BaseViewModel;

import j8.WidgetCollector;
import j8.WidgetFormController;
import j8.WidgetFormSetup;
import j8.WidgetFormState;

import k4.SavedStateHandle;

import k7.InfoHandler;

import lk.Log;

import na.BaseWidgetViewModel;
import na.WidgetDoneBlock;
import na.WidgetInitBlock;

import ni.Dispatchers;
import ni.Job;

import pg.Intrinsics;

import r7.WidgetFormData;

import v6.AppLogger;

import vb.FormValidator;

import w6.Analytics;

/**
 * Creates a widget in the group named by the groupId argument.
 */
public final class CreateWidgetViewModel
        extends BaseWidgetViewModel {

    public boolean groupCreated;
    public final Resources resources;
    public final InfoHandler infoHandler;
    public final WidgetRepository widgetRepository;
    public final GroupRepository groupRepository;
    public final Analytics analytics;
    public final WidgetMapper widgetMapper;

    public CreateWidgetViewModel(SavedStateHandle savedStateHandle, WidgetPropertyRepository widgetPropertyRepository, WidgetFormController widgetFormController, WidgetRepository widgetRepository, WidgetFormState widgetFormState, Resources resources, InfoHandler infoHandler, GroupCreatedFlag groupCreatedFlag, WidgetExporter widgetExporter, WidgetRepository widgetRepository2, GroupRepository groupRepository, Analytics analytics, WidgetMapper mapper, FormValidator validator, WidgetFormSetup widgetFormSetup, WidgetCollector widgetCollector) {
        // The base class receives widgetRepository, while this class keeps widgetRepository2 as
        // its own widgetRepository.
        super(resources, savedStateHandle, analytics, infoHandler, widgetPropertyRepository, widgetRepository, widgetExporter, validator, groupCreatedFlag, widgetCollector, widgetFormController, widgetFormSetup, widgetFormState);

        Intrinsics.J("savedStateHandle", savedStateHandle);
        Intrinsics.J("infoHandler", infoHandler);

        this.resources = resources;
        this.infoHandler = infoHandler;
        this.widgetRepository = widgetRepository2;
        this.groupRepository = groupRepository;
        this.analytics = analytics;
        this.widgetMapper = mapper;

        Long groupID = (Long) savedStateHandle.b("groupId");
        // Creating a widget needs a group, so a missing groupId stops construction with
        // IllegalArgumentException.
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

    public final void initWidget2(long groupID) {
        String str = "initWidget(groupId:" + groupID + ')';
        Log.logger.log(str);
        ti.e_2 defaultScheduler = Dispatchers.a;
        // Setup is launched rather than run inline, so the constructor returns before the form is
        // ready.
        BaseViewModel.launch(this, this, si.q_2.a, new WidgetInitBlock(groupID, this, null), 2);
    }

    @Override
    public final void onDoneClick() {
        AppLogger logger = Log.logger;
        logger.log("onDoneClick()");
        logger.log("logClickDone()");
        this.analytics.logEvent("click_view_analytics_event", "CreateWidgetDone");
        FormController formController = getFormController();
        if (formController != null) {
            if (isFormFilled()) {
                ((WidgetFormData) formController.getData()).isDone = true;
                // isDone is set before the save is launched, so the saving block sees the form as
                // finished.
                Job job = this.saveJob;
                // a save that is still running is not started twice
                if (job == null || !job.b()) {
                    this.saveJob = cc.f_2.o0(oc.b_2.S(this), null, null, new WidgetDoneBlock(this, null), 3);
                }
            } else {
                String string = this.resources.getString(com.solderen.mqttclient.R.string.fill_all_necessary_fields);
                Intrinsics.I("getString(...)", string);
                this.infoHandler.showMessage(string);
            }
        }
    }
}
