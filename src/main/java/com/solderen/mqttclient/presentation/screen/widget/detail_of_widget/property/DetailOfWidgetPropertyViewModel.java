/*
 * Holds the Compose state for the detail screen of a single widget property: text, value, unit,
 * property list and a time-range state. The id comes from the "widget_property_id" argument and
 * falls back to 0 when it is absent. The constructor launches one block with the chart state
 * provider, this view model and the property repository; none of these three is kept in a field.
 * Chart series are always fetched for this screen's own property id. Publishing hands the selected
 * id and the text to a background block.
 */
package com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.property;

import android.content.res.Resources;

import h8.DeviceRepository;
import h8.MqttRepository;

import i8.PropertyPreferences;

import i9.BaseViewModel;

import j8.ChartStateProvider;
import j8.WidgetFormState;

import ja.PropertyAnalytics;

import androidx.lifecycle.SavedStateHandle;

import k7.InfoHandler;

import la.PropertyListOwner;
import la.PropertyLoadBlock;
import la.PublishPropertyBlock;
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

public final class DetailOfWidgetPropertyViewModel
        extends BaseViewModel
        implements PropertyAnalytics, WidgetStateProviderOwner, PropertyListOwner {
    public final Analytics analytics;
    public final PropertyPreferences propertyPreferences;
    public final Resources resources;
    public final WidgetUseCase widgetUseCase;
    public final InfoHandler infoHandler;
    public final MqttRepository mqttRepository;
    public final DeviceRepository deviceRepository;
    public final ChartDataProvider chartDataProvider;
    public final WidgetStateProvider widgetStateProvider;
    public final WidgetFormState widgetFormState;
    public final MutableState propertyState;
    /**
     * 0 when the "widget_property_id" argument is missing; loadSeries then asks the chart provider
     * for id 0.
     */
    public final long widgetPropertyId;
    public final MutableState textState;
    public final MutableState valueState;
    public final MutableState unitState;
    public final MutableState propertyListState;
    /**
     * textStateAlias and valueStateAlias are the same objects as textState and valueState, not
     * copies of them.
     */
    public final MutableState textStateAlias;
    public final MutableState valueStateAlias;
    /**
     * Despite its name, this field holds the state created with TimeRange.DEFAULT.
     */
    public final MutableState dummyState;

    public DetailOfWidgetPropertyViewModel(SavedStateHandle savedStateHandle, Analytics analytics, PropertyPreferences propertyPreferences, Resources resources, PropertyRepository propertyRepository, WidgetUseCase widgetUseCase, InfoHandler infoHandler, MqttRepository mqttRepository, DeviceRepository deviceRepository, ChartStateProvider chartStateProvider, ChartDataProvider chartDataProvider, WidgetStateFactory widgetStateFactory, WidgetStateProvider widgetStateProvider, WidgetFormState widgetFormState) {
        super();
        Intrinsics.J("savedStateHandle", savedStateHandle);
        Intrinsics.J("infoHandler", infoHandler);

        this.analytics = analytics;
        this.propertyPreferences = propertyPreferences;
        this.resources = resources;
        this.widgetUseCase = widgetUseCase;
        this.infoHandler = infoHandler;
        this.mqttRepository = mqttRepository;
        this.deviceRepository = deviceRepository;
        this.chartDataProvider = chartDataProvider;
        this.widgetStateProvider = widgetStateProvider;
        this.widgetFormState = widgetFormState;
        // Like the widget detail screen, the property state starts with the factory's state for id
        // 0.
        Object inputValue = widgetStateFactory.create(0L);
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.a;
        this.propertyState = SnapshotStateKt.L(inputValue, policy);
        Long l = (Long) savedStateHandle.get("widget_property_id");
        this.widgetPropertyId = l != null ? l.longValue() : 0L;
        this.textState = SnapshotStateKt.L("", policy);
        // Text starts empty, while value and unit start as null until the load block sets them.
        this.valueState = SnapshotStateKt.L(null, policy);
        this.unitState = SnapshotStateKt.L(null, policy);
        this.propertyListState = SnapshotStateKt.L(EmptyList.u, policy);
        this.textStateAlias = this.textState;
        this.valueStateAlias = this.valueState;
        MutableState intervalState = SnapshotStateKt.L(TimeRange.DEFAULT, policy);
        SnapshotStateKt.L(widgetStateFactory.create(this.widgetPropertyId), policy);
        this.dummyState = intervalState;

        // The property repository and chart state provider reach only this block, since neither is
        // kept in a field.
        cc.f_2.o0(oc.b_2.S(this), null, null, new PropertyLoadBlock(chartStateProvider, this, propertyRepository, null), 3);
    }

    /**
     * Ignores the selectedId argument and always uses widgetPropertyId, so every call on this
     * screen charts the same property.
     */
    @Override
    public final TimeSeries loadSeries(long selectedId, ChartInterval interval) {
        Intrinsics.J("interval", interval);
        TimeSeries seriesByInterval = this.chartDataProvider.getSeries(this.widgetPropertyId, interval);
        return seriesByInterval;
    }

    /**
     * Logs the text and hands both the text and the selected property id to the publish block,
     * which is launched with Dispatchers.b.
     */
    @Override
    public final void onPublishClick(String text, long selectedPropertyId) {
        AppLogger logger = Log.logger;
        String str = "onPublishClick(text=" + text + ")";
        logger.log(str);
        cc.f_2.o0(oc.b_2.S(this), Dispatchers.b, null, new PublishPropertyBlock(this, selectedPropertyId, text, null), 2);
    }
}
