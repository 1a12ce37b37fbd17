package com.solderen.mqttclient.presentation.screen.terminal.property;

import android.content.res.Resources;

import com.solderen.mqttclient.R;

import ha.LoadPropertyBlock;
import ha.LoadSettingsBlock;

import i9.BaseViewModel;

import j8.PropertyMapper;

import k4.SavedStateHandle;

import ni.Dispatchers;

import pg.Intrinsics;

import qi.EmptyList;

import r0.MutableState;
import r0.StructuralEqualityPolicy;

import z5.SnapshotStateKt;

import z7.PropertyRepository;
import z7.SettingsRepository;

/**
 * Holds the list and text shown for one terminal property. Both start empty and stay empty until a
 * load fills them.
 */
public final class TerminalPropertyViewModel
        extends BaseViewModel
{
    public final PropertyRepository propertyRepository;
    public final SettingsRepository settingsRepository;
    public final PropertyMapper propertyMapper;
    public final Long widgetPropertyId;
    public String clearDataText;
    public final MutableState listState;
    public final MutableState list;
    public final MutableState textState;
    public final MutableState text;

    public TerminalPropertyViewModel(SavedStateHandle savedStateHandle, PropertyRepository propertyRepository, Resources resources, SettingsRepository settingsRepository, PropertyMapper propertyMapper) {
        super();
        Intrinsics.J("savedStateHandle", savedStateHandle);
        this.propertyRepository = propertyRepository;
        this.settingsRepository = settingsRepository;
        this.propertyMapper = propertyMapper;
        // The id is null when the argument is absent, and then nothing is loaded.
        this.widgetPropertyId = (Long) savedStateHandle.b("widget_property_id");
        // The label is read once, when the view model is built.
        String string = resources.getString(R.string.clear_data);
        Intrinsics.I("getString(...)", string);
        this.clearDataText = string;
        EmptyList u = EmptyList.u;
        StructuralEqualityPolicy a = StructuralEqualityPolicy.a;
        this.listState = SnapshotStateKt.L(u, a);
        // list and text are the same state objects as listState and textState, so a write through
        // either name reaches the UI.
        this.list = this.listState;
        this.textState = SnapshotStateKt.L("", a);
        this.text = this.textState;
        if (this.widgetPropertyId != null) {
            loadProperty(this.widgetPropertyId.longValue());
        }
    }

    /**
     * Starts two separate launches for the same id, one for the property and one for its settings.
     */
    public final void loadProperty(long l) {
        ti.e_2 defaultScheduler = Dispatchers.a;
        BaseViewModel.launch(this, this, si.q_2.a, new LoadPropertyBlock(this, l, null), 2);
        BaseViewModel.launch(this, this, null, new LoadSettingsBlock(this, l, null), 3);
    }
}
