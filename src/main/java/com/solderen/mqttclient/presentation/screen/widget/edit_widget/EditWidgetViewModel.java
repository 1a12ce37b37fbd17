/*
 * Drives the form for editing an existing widget. The constructor requires a "widgetId" argument
 * and launches a block on the main dispatcher that receives this view model and that id. Every
 * "done" click launches an update block, with no check for a fill state or a running job.
 * hasChanges compares the data recorded in initialData with the controller's current data on five
 * fields.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget;

import app.storage.WidgetPropertyRepository;
import app.storage.WidgetRepository;

import android.content.res.Resources;

import f9.FormController;

import i8.GroupCreatedFlag;
import i8.WidgetExporter;

import app.ui.content.BaseViewModel;

import j8.WidgetCollector;
import j8.WidgetFormController;
import j8.WidgetFormSetup;
import j8.WidgetFormState;

import androidx.lifecycle.SavedStateHandle;

import app.broker3.DialogMessageBus;

import lk.Log;

import na.BaseWidgetViewModel;
import na.WidgetFormPresenter;
import na.WidgetUpdateBlock;

import kotlinx.coroutines.Dispatchers;

import pg.Intrinsics;

import r7.WidgetData;
import r7.WidgetFormData;

import vb.FormValidator;

import app.analytics2.ScreenAnalytics;

public final class EditWidgetViewModel
extends BaseWidgetViewModel
{
    public EditWidgetViewModel(Resources resources, SavedStateHandle savedStateHandle, ScreenAnalytics analytics, DialogMessageBus infoHandler, WidgetPropertyRepository widgetPropertyRepository, WidgetRepository widgetRepository, WidgetExporter widgetExporter, FormValidator formValidator, GroupCreatedFlag groupCreatedFlag, WidgetCollector widgetCollector, WidgetFormController widgetFormController, WidgetFormSetup formSetup, WidgetFormState widgetFormState)
    {
        super(resources, savedStateHandle, analytics, infoHandler, widgetPropertyRepository, widgetRepository, widgetExporter, formValidator, groupCreatedFlag, widgetCollector, widgetFormController, formSetup, widgetFormState);

        Intrinsics.J("savedStateHandle", savedStateHandle);
        Intrinsics.J("infoHandler", infoHandler);

        // A missing "widgetId" makes construction fail with IllegalArgumentException before any
        // block is launched.
        Long tempID = (Long) savedStateHandle.get("widgetId");

        if (tempID == null) {
            throw new IllegalArgumentException("arg widgetId was not found");
        }

        long widgetID = tempID.longValue();
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        launchIn(this, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new WidgetFormPresenter(this, widgetID, null));
    }

    @Override
    public final void onDoneClick() {
        Log.logger.log("updateWidgetInStorage");
        // Unlike the create screen, this launches a new update block on every click; it neither
        // checks that the form is filled nor guards against a save already running.
        launchIn(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WidgetUpdateBlock(this, null));
    }

    @Override
    public final boolean hasChanges() {
        boolean widgetFilled = this.isFormFilled();
        boolean withChanges = false;
        if (widgetFilled) {
            WidgetData initial = this.initialData;
            if (initial != null) {
                FormController formController = this.getFormController();
                WidgetData lastData = null;
                // With no controller, lastData stays null, sameData stays false, and a filled form
                // reports changes.
                if (formController != null) lastData = formController.getData();
                // initialData must hold a WidgetFormData; any other WidgetData subtype makes this
                // cast throw ClassCastException.
                WidgetFormData tempData = (WidgetFormData) initial;
                boolean sameData = false;
                // the edited data counts as unchanged only when it is the same form type with equal fields
                if (lastData != null && Intrinsics.B(WidgetFormData.class.getSimpleName(), lastData.getClass().getSimpleName())) {
                    WidgetFormData lastFormData = (WidgetFormData) lastData;
                    boolean idEquality =         tempData.id == lastFormData.id;
                    boolean nameEquality =       Intrinsics.B(tempData.name, lastFormData.name);
                    boolean descEquality =       Intrinsics.B(tempData.description, lastFormData.description);
                    boolean isDoneEquality =     tempData.isDone == lastFormData.isDone;
                    boolean selectedImgEquality =Intrinsics.B(tempData.selectedImage, lastFormData.selectedImage);
                    sameData = idEquality && nameEquality && descEquality && isDoneEquality && selectedImgEquality;
                }
                withChanges = !sameData;
            }
        }
        return withChanges;
    }
}
