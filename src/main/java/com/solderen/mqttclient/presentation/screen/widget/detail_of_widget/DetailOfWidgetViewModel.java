/*
 * Holds the Compose state for a widget detail screen: input, title, icon, selected item, subtitle,
 * description, property list and error. The constructor reads the "widgetId" argument, which falls
 * back to 0 when it is absent, and starts a block that is given the widget store and this view
 * model. Each click handler logs its call, records an analytics event where it has one, and
 * launches a block that is handed this view model. The blocks therefore reach the repositories,
 * providers and states through its public fields. loadSeries answers synchronously by forwarding
 * to the chart data provider.
 */
package com.solderen.mqttclient.presentation.screen.widget.detail_of_widget;

import android.content.res.Resources;

import g9.WidgetPropertyUi;

import h8.DeviceRepository;
import h8.MqttRepository;

import i8.WidgetPreferences;
import i8.WidgetStore;

import i9.BaseViewModel;

import ia.ChartCollectorBlock;
import ia.DefaultIcon;
import ia.PublishBlock;
import ia.WidgetDataBlock;
import ia.WidgetPropertyBlock;

import ja.Logger;

import androidx.lifecycle.SavedStateHandle;

import k7.InfoHandler;

import la.WidgetStateProviderOwner;

import lk.Log;

import app.model.ChartInterval;
import app.range.TimeRange;

import ni.Dispatchers;

import pg.Intrinsics;

import qi.EmptyList;

import androidx.compose.runtime.MutableState;
import r0.StructuralEqualityPolicy;

import app.logging.AppLogger;

import w6.Analytics;

import y7.WidgetUseCase;

import z5.SnapshotStateKt;

import z7.ChartDataProvider;
import z7.PropertyRepository;
import z7.TimeSeries;
import app.layout.WidgetStateFactory;
import z7.WidgetStateProvider;

public final class DetailOfWidgetViewModel
        extends BaseViewModel
        implements Logger, WidgetStateProviderOwner
{
    public long selectedId;
    public final Analytics analytics;
    public final Resources resources;
    public final WidgetUseCase widgetUseCase;
    public final InfoHandler infoHandler;
    public final DeviceRepository deviceRepository;
    public final MqttRepository mqttRepository;
    public final PropertyRepository propertyRepository;
    public final ChartDataProvider chartDataProvider;
    public final WidgetStateProvider widgetStateProvider;
    public final WidgetPreferences widgetPreferences;
    public final MutableState inputState;
    /**
     * 0 when the "widgetId" argument is missing, so a missing argument is not told apart from a
     * widget whose id is 0.
     */
    public final long widgetId;
    public final MutableState titleState;
    public final MutableState iconState;
    public final MutableState selectedState;
    public final MutableState subtitleState;
    public final MutableState descriptionState;
    public final MutableState propertyListState;
    public final MutableState errorState;
    /**
     * title and selected are the same objects as titleState and selectedState, so a write through
     * either name is seen through both.
     */
    public final MutableState title;
    public final MutableState selected;

    public DetailOfWidgetViewModel(SavedStateHandle savedStateHandle, Analytics analytics, Resources resources, WidgetUseCase widgetUseCase, InfoHandler infoHandler, WidgetStore widgetStore, DeviceRepository deviceRepository, MqttRepository mqttRepository, PropertyRepository propertyRepository, ChartDataProvider chartDataProvider, WidgetStateFactory widgetStateFactory, WidgetStateProvider widgetStateProvider, WidgetPreferences widgetPreferences) {
        super();
        Intrinsics.J("savedStateHandle", savedStateHandle);
        Intrinsics.J("infoHandler", infoHandler);

        this.analytics = analytics;
        this.resources = resources;
        this.widgetUseCase = widgetUseCase;
        this.infoHandler = infoHandler;
        this.deviceRepository = deviceRepository;
        this.mqttRepository = mqttRepository;
        this.propertyRepository = propertyRepository;
        this.chartDataProvider = chartDataProvider;
        this.widgetStateProvider = widgetStateProvider;
        this.widgetPreferences = widgetPreferences;
        // The input state starts with the factory's state for id 0 rather than for widgetId.
        Object inputValue = widgetStateFactory.create(0L);
        // One structural equality policy is shared by every state, so assigning a value equal to
        // the current one causes no recomposition.
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.a;
        this.inputState = SnapshotStateKt.L(inputValue, policy);
        Long l = (Long) savedStateHandle.get("widgetId");
        this.widgetId = l != null ? l.longValue() : 0L;
        this.titleState = SnapshotStateKt.L("", policy);
        // The icon starts as DefaultIcon, and the selected item and error start as null until a
        // block fills them.
        this.iconState = SnapshotStateKt.L(DefaultIcon.INSTANCE, policy);
        this.selectedState = SnapshotStateKt.L(null, policy);
        this.subtitleState = SnapshotStateKt.L("", policy);
        this.descriptionState = SnapshotStateKt.L("", policy);
        this.propertyListState = SnapshotStateKt.L(EmptyList.u, policy);
        SnapshotStateKt.M(TimeRange.DEFAULT);
        this.errorState = SnapshotStateKt.L(null, policy);
        SnapshotStateKt.L(widgetStateFactory.create(this.selectedId), policy);
        this.title = this.titleState;
        this.selected = this.selectedState;
        // The widget store is not kept in a field, so this block is the only code here that gets
        // it.
        cc.f_2.o0(oc.b_2.S(this), null, null, new WidgetDataBlock(widgetStore, this, null), 3);
    }

    /**
     * Uses the selectedId it is given, not widgetId, so the caller picks which series the chart
     * shows.
     */
    @Override
    public final TimeSeries loadSeries(long selectedId, ChartInterval interval) {
        Intrinsics.J("interval", interval);
        return this.chartDataProvider.getSeries(selectedId, interval);
    }

    @Override
    public final void onPublishClick(String text, long selectedPropertyId) {
        Intrinsics.J("text", text);
        AppLogger logger = Log.logger;
        String str = "onPublishClick(text=" + text + ")";
        logger.log(str);
        cc.f_2.o0(oc.b_2.S(this), Dispatchers.b, null, new PublishBlock(this, selectedPropertyId, text, null), 2);
    }

    /**
     * Records "edit" under the shared click event name, then launches a block that receives only
     * this view model.
     */
    public final void onEditClick2() {
        AppLogger logger = Log.logger;
        String str = "onEditClick()";
        logger.log(str);
        this.analytics.logEvent("click_view_analytics_event", "edit");
        cc.f_2.o0(oc.b_2.S(this), null, null, new ChartCollectorBlock(this, null), 3);
    }

    /**
     * Records "property_view" under the same click event name, then hands the clicked property
     * item to the block along with this view model.
     */
    public final void onPropertyClick2(WidgetPropertyUi widgetPropertyUI) {
        Intrinsics.J("widgetPropertyUI", widgetPropertyUI);
        AppLogger logger = Log.logger;
        String str = "onPropertyClick()";
        logger.log(str);
        this.analytics.logEvent("click_view_analytics_event", "property_view");
        cc.f_2.o0(oc.b_2.S(this), null, null, new WidgetPropertyBlock(this, widgetPropertyUI, null), 3);
    }
}
