/*
 * Holds the screen state for a terminal property view: a list and a text value, each kept as a
 * Compose mutable state, plus the localized "clear data" string. When the saved-state arguments
 * carry a widget property id, the constructor goes straight on to launch two coroutine blocks for
 * that id through BaseViewModel.launch. Without the id, nothing is launched, so the list stays
 * empty and the text stays "".
 */
package com.solderen.mqttclient.presentation.screen.terminal.property;

import android.content.res.Resources;

import com.solderen.mqttclient.R;

import ha.LoadPropertyBlock;
import ha.LoadSettingsBlock;

import i9.BaseViewModel;

import j8.PropertyMapper;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.Dispatchers;

import pg.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import androidx.compose.runtime.SnapshotStateKt;

import z7.PropertyRepository;
import z7.SettingsRepository;

public final class TerminalPropertyViewModel
        extends BaseViewModel
{
    public final PropertyRepository propertyRepository;
    public final SettingsRepository settingsRepository;
    public final PropertyMapper propertyMapper;
    /**
     * Nullable by design: a null here means the screen was opened without a "widget_property_id"
     * argument, and the constructor then skips loading.
     */
    public final Long widgetPropertyId;
    public String clearDataText;
    public final MutableState listState;
    /**
     * Same object as listState, exposed under a second name so readers and writers share one
     * state.
     */
    public final MutableState list;
    public final MutableState textState;
    /**
     * Same object as textState, exposed under a second name.
     */
    public final MutableState text;

    public TerminalPropertyViewModel(SavedStateHandle savedStateHandle, PropertyRepository propertyRepository, Resources resources, SettingsRepository settingsRepository, PropertyMapper propertyMapper) {
        super();
        Intrinsics.J("savedStateHandle", savedStateHandle);
        this.propertyRepository = propertyRepository;
        this.settingsRepository = settingsRepository;
        this.propertyMapper = propertyMapper;
        this.widgetPropertyId = (Long) savedStateHandle.get("widget_property_id");
        String string = resources.getString(R.string.clear_data);
        Intrinsics.I("getString(...)", string);
        this.clearDataText = string;
        java.util.List u = CollectionsKt.emptyList();
        // One structural equality policy serves both states, so writing a value equal to the
        // current one is not seen as a change.
        SnapshotMutationPolicy a = SnapshotStateKt.structuralEqualityPolicy();
        this.listState = SnapshotStateKt.mutableStateOf(u, a);
        this.list = this.listState;
        this.textState = SnapshotStateKt.mutableStateOf("", a);
        this.text = this.textState;
        // Loading runs only after every state field is assigned, so the blocks launched below
        // never see an unset field.
        if (this.widgetPropertyId != null) {
            loadProperty(this.widgetPropertyId.longValue());
        }
    }

    /**
     * Launches two blocks that both receive this view model and the same id; the first is given
     * the main dispatcher and the second passes null for it.
     */
    public final void loadProperty(long l) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        BaseViewModel.launch(this, this, Dispatchers.getMain(), new LoadPropertyBlock(this, l, null), 2);
        BaseViewModel.launch(this, this, null, new LoadSettingsBlock(this, l, null), 3);
    }
}
