/*
 * Holds the editable state of one scene for the add or edit scene screen and turns user input into
 * updates of that state. The constructor reads sceneId from the SavedStateHandle, where a missing
 * key or 0 means a new scene, builds the state holders the screen reads, and hands a LoadSceneJob
 * built with this view model to cc.f_2.o0. Action, back, done and preview clicks do the same with
 * their own job objects. Name, group, icon and color input changes sceneState and the name field
 * directly, then calls markChanged. markChanged sets changedState and recomputes saveEnabledState
 * through updateSaveEnabled.
 */
package com.solderen.mqttclient.presentation.screen.scene.add;

import addscene.AddActionJob;
import addscene.AddSceneContract;
import addscene.BackJob;
import addscene.DoneJob;
import addscene.EditActionJob;
import addscene.LoadSceneJob;
import addscene.PreviewJob;
import addscene.RemoveActionJob;

import analytics.AnalyticsTracker;

import android.content.res.Resources;

import base.BaseViewModel;
import base.TextFieldState;

import grouplist.GroupItem;

import groups.GroupsProvider;

import app.model.Icon2;

import info.InfoHandler;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.SavedStateHandle;

import androidx.compose.ui.text.input.TextFieldValue;

import model.Scene;

import navigation.AddSceneNavigator;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;
import r0.l3_2;

import sceneui.SceneActionItem;
import sceneui.SceneItem;

import usecase.SceneLoader;
import usecase.SceneRemover;
import usecase.SceneSaver;

import z5.f_2;

public final class AddSceneViewModel extends BaseViewModel implements AddSceneContract {
    public final SceneLoader sceneLoader;
    public final SceneSaver sceneSaver;
    public final SceneRemover sceneRemover;
    public final GroupsProvider groupsProvider;
    public final AnalyticsTracker analytics;
    public final InfoHandler infoHandler;
    public final AddSceneNavigator navigator;
    public final Resources resources;
    public final MutableState groupState;
    public final MutableState groupsState;
    /**
     * 0 when the saved state has no sceneId entry; any nonzero value puts the screen in edit mode.
     */
    public final long sceneId;
    public final MutableState sceneState;
    public final MutableState actionsState;
    public final MutableState nameState;
    public final MutableState saveEnabledState;
    public final boolean isEditing;
    public final MutableStateFlow previewVisible;
    /**
     * Only markChanged writes to this after construction, and only ever true, so once any edit
     * happens it stays true.
     */
    public final MutableState changedState;
    /**
     * Each public field from here to name is the same state object as its matching field above,
     * not a copy, so the getters see every write made through groupState, sceneState and the
     * others.
     */
    public final MutableState changed;
    public final MutableState group;
    public final MutableState groups;
    public final MutableState saveEnabled;
    public final MutableState scene;
    public final MutableState actions;
    public final MutableState name;
    /**
     * Holds edit_scene when sceneId is above 0, otherwise create_scene.
     */
    public final int titleRes;
    public final List icons;

    public AddSceneViewModel(SavedStateHandle savedStateHandle, SceneLoader sceneLoader, SceneSaver sceneSaver, SceneRemover sceneRemover, GroupsProvider groupsProvider, AnalyticsTracker analytics, InfoHandler infoHandler, AddSceneNavigator navigator, Resources resources) {
        this.sceneLoader = sceneLoader;
        this.sceneSaver = sceneSaver;
        this.sceneRemover = sceneRemover;
        this.groupsProvider = groupsProvider;
        this.analytics = analytics;
        this.infoHandler = infoHandler;
        this.navigator = navigator;
        this.resources = resources;
        l3_2 policy = l3_2.a;
        this.groupState = f_2.L(null, policy);
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.groupsState = f_2.L(emptyList, policy);
        // A missing entry becomes 0, which updateSaveEnabled and isEditing treat as a new scene.
        Long id = (Long) savedStateHandle.get("sceneId");
        this.sceneId = id != null ? id.longValue() : 0L;
        this.sceneState = f_2.L(null, policy);
        this.actionsState = f_2.L(emptyList, policy);
        this.nameState = f_2.L(new TextFieldState(), policy);
        Boolean bool = Boolean.FALSE;
        this.saveEnabledState = f_2.L(bool, policy);
        long currentId = this.sceneId;
        this.isEditing = currentId != 0L;
        this.previewVisible = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.changedState = f_2.L(bool, policy);
        this.changed = this.changedState;
        this.group = this.groupState;
        this.groups = this.groupsState;
        this.saveEnabled = this.saveEnabledState;
        this.scene = this.sceneState;
        this.actions = this.actionsState;
        this.name = this.nameState;
        this.titleRes = currentId > 0L ? com.solderen.mqttclient.R.string.edit_scene : com.solderen.mqttclient.R.string.create_scene;
        // Every Icon2 entry, offered to the screen as choices for the on and off icons.
        this.icons = Icon2.getEntries();
        lk.b_2.a.a("init sceneId=" + this.sceneId);
        // Started only after every field is assigned, because the job is given this view model.
        cc.f_2.o0(oc.b_2.S(this), null, null, new LoadSceneJob(this, null), 3);
    }

    @Override // AddSceneContract
    public final MutableState getActions() {
        return this.actions;
    }

    @Override // AddSceneContract
    public final MutableState getChanged() {
        return this.changed;
    }

    @Override // AddSceneContract
    public final MutableState getGroup() {
        return this.group;
    }

    @Override // AddSceneContract
    public final MutableState getGroups() {
        return this.groups;
    }

    @Override // AddSceneContract
    public final List getIcons() {
        return this.icons;
    }

    @Override // AddSceneContract
    public final MutableState getName() {
        return this.name;
    }

    @Override // AddSceneContract
    public final MutableState getSaveEnabled() {
        return this.saveEnabled;
    }

    @Override // AddSceneContract
    public final MutableState getScene() {
        return this.scene;
    }

    @Override // AddSceneContract
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override // AddSceneContract
    public final void onActionAddClick() {
        lk.b_2.a.a("onActionAddClick()");
        // Nothing starts while no scene is loaded or the loaded item has no Scene; the job gets
        // the loaded Scene object itself.
        SceneItem item = currentScene();
        if (item != null) {
            Scene sceneValue = item.scene;
            if (sceneValue != null) {
                cc.f_2.o0(oc.b_2.S(this), null, null, new AddActionJob(this, sceneValue, null), 3);
            }
        }
    }

    @Override // AddSceneContract
    public final void onActionEditClick(SceneActionItem actionUI) {
        lk.b_2.a.a("onActionEditClick()");
        cc.f_2.o0(oc.b_2.S(this), null, null, new EditActionJob(this, actionUI, null), 3);
    }

    @Override // AddSceneContract
    public final void onActionRemoveClick(SceneActionItem sceneAction) {
        lk.b_2.a.a("onActionRemoveClick(sceneAction=" + sceneAction + ")");
        cc.f_2.o0(oc.b_2.S(this), null, null, new RemoveActionJob(this, sceneAction, null), 3);
    }

    @Override // AddSceneContract
    public final void onClickBack() {
        lk.b_2.a.a("onClickBack()");
        // The analytics event is logged before the job is created, so a back click is logged even
        // if the job does nothing.
        this.analytics.logEvent("click_view_analytics_event", "back");
        cc.f_2.o0(oc.b_2.S(this), null, null, new BackJob(this, null), 3);
    }

    @Override // AddSceneContract
    public final void onClickDone() {
        lk.b_2.a.a("onClickDone()");
        this.analytics.logEvent("click_view_analytics_event", "done");
        cc.f_2.o0(oc.b_2.S(this), null, null, new DoneJob(this, null), 3);
    }

    @Override // AddSceneContract
    public final void onGroupChosen(GroupItem group) {
        // Stores the given item as is, with no null check, and always counts as a change.
        this.groupState.setValue(group);
        markChanged();
    }

    public final SceneItem currentScene() {
        return (SceneItem) this.sceneState.getValue();
    }

    @Override // AddSceneContract
    public final void onNameChange(TextFieldValue value) {
        lk.b_2.a.a("onNameChange(value=" + value + ")");
        // The name field is replaced on every call, even before a scene is loaded; the scene's own
        // name only follows when a scene exists.
        TextFieldState nameField = new TextFieldState(value);
        this.nameState.setValue(nameField);
        MutableState state = this.sceneState;
        SceneItem item = (SceneItem) state.getValue();
        if (item != null) {
            String text = value.getText();
            Scene sceneValue = item.scene;
            // The loaded Scene is changed in place and the same item is written back below; with
            // no scene, null is written back and markChanged is skipped.
            sceneValue.name = text;
            markChanged();
        } else {
            item = null;
        }
        state.setValue(item);
    }

    @Override // AddSceneContract
    public final void onPreviewClick(boolean show) {
        lk.b_2.a.a("onPreviewClick(" + show + ")");
        cc.f_2.o0(oc.b_2.S(this), null, null, new PreviewJob(this, show, null), 3);
    }

    @Override // AddSceneContract
    public final void onStateOffColorChange(long color) {
        lk.b_2.a.a("onStateOffColorChange(" + n0.t_2.i(color) + ")");
        MutableState state = this.sceneState;
        // Two steps: sceneState first gets a new item from withScene, using the Scene returned by
        // withOffColor; currentScene then reads that new item, its offColor field is set to the
        // same value from a_2.x, and the item is written back.
        SceneItem value = (SceneItem) state.getValue();
        if (value != null) {
            state.setValue(SceneItem.withScene(value,
                    value.scene.withOffColor(androidx.compose.ui.graphics.a_2.x(color))));
        }
        SceneItem item = currentScene();
        if (item != null) {
            int argb = androidx.compose.ui.graphics.a_2.x(color);
            item.scene.offColor = argb;
        } else {
            item = null;
        }
        state.setValue(item);
        // Runs even when no scene is loaded, so changedState becomes true and saving is
        // re-evaluated either way.
        markChanged();
    }

    @Override // AddSceneContract
    public final void onStateOffIconChosen(Icon2 icon) {
        // Same two-step update as onStateOffColorChange, applied to the off icon through
        // withOffIcon and the offIcon field.
        lk.b_2.a.a("onStateOffIconChosen(" + icon + ")");
        MutableState state = this.sceneState;
        SceneItem value = (SceneItem) state.getValue();
        if (value != null) {
            state.setValue(SceneItem.withScene(value, value.scene.withOffIcon(icon)));
        }
        SceneItem item = currentScene();
        if (item != null) {
            Scene sceneValue = item.scene;
            sceneValue.offIcon = icon;
        } else {
            item = null;
        }
        state.setValue(item);
        markChanged();
    }

    @Override // AddSceneContract
    public final void onStateOnColorChange(long color) {
        // Same two-step update as onStateOffColorChange, applied to the on color through
        // withOnColor and the onColor field.
        lk.b_2.a.a("onStateOnColorChange(" + n0.t_2.i(color) + ")");
        MutableState state = this.sceneState;
        SceneItem value = (SceneItem) state.getValue();
        if (value != null) {
            state.setValue(SceneItem.withScene(value,
                    value.scene.withOnColor(androidx.compose.ui.graphics.a_2.x(color))));
        }
        SceneItem item = currentScene();
        if (item != null) {
            int argb = androidx.compose.ui.graphics.a_2.x(color);
            item.scene.onColor = argb;
        } else {
            item = null;
        }
        state.setValue(item);
        markChanged();
    }

    @Override // AddSceneContract
    public final void onStateOnIconChosen(Icon2 icon) {
        // Same two-step update as onStateOffColorChange, applied to the on icon through withOnIcon
        // and the onIcon field.
        lk.b_2.a.a("onStateOnIconChosen(" + icon + ")");
        MutableState state = this.sceneState;
        SceneItem value = (SceneItem) state.getValue();
        if (value != null) {
            state.setValue(SceneItem.withScene(value, value.scene.withOnIcon(icon)));
        }
        SceneItem item = currentScene();
        if (item != null) {
            Scene sceneValue = item.scene;
            sceneValue.onIcon = icon;
        } else {
            item = null;
        }
        state.setValue(item);
        markChanged();
    }

    public final void markChanged() {
        this.changedState.setValue(Boolean.TRUE);
        updateSaveEnabled();
    }

    /**
     * Example: sceneId 0 with a valid name and two entries in actions gives true whether or not
     * anything changed. Example: sceneId 5 with changed true and a scene named "" gives false, and
     * the same scene named "Night" with one action gives true.
     */
    public final void updateSaveEnabled() {
        long id = this.sceneId;
        boolean z = false;
        Boolean enabled;
        // A new scene needs a valid name and actions; an existing one also needs a change
        if (id == 0L) {
            // The new-scene branch reads the actions state list, while the edit branch below reads
            // the action list of the loaded Scene.
            enabled = ((TextFieldState) this.nameState.getValue()).isValid() && !((Collection) this.actions.getValue()).isEmpty() ? true : z;
        } else {
            // The edit branch stays false until markChanged has run at least once.
            if ((Boolean) this.changedState.getValue()) {
                SceneItem item = currentScene();
                if (item != null) {
                    Scene sceneValue = item.scene;
                    if (sceneValue != null && !((Collection) sceneValue.actions).isEmpty() && sceneValue.name.length() > 0) {
                        z = true;
                    }
                }
            }
            enabled = z;
        }
        this.saveEnabledState.setValue(enabled);
    }
}
