/*
 * Backs editing of one scene action. The constructor reads the action id, scene id and activate
 * state from SavedStateHandle, sets state to an empty list and launches LoadSceneActionTask.
 * onDoneClick starts SaveSceneActionTask and keeps its Job in saveJob, so a second Done tap is
 * ignored while a save is active.
 */
package com.solderen.mqttclient.presentation.screen.scene.action;

import actioncontract.EditSceneActionContract;

import base.BaseViewModel;

import editaction.LoadSceneActionTask;
import editaction.SaveSceneActionTask;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.Job;

import scene.model.ActivateState;

import scene.SceneStateHolder;

import app.storage.SceneActionRepository;

import androidx.lifecycle.SavedStateHandle;

import androidx.compose.runtime.MutableState;


import widget.property.WidgetProperty;

public final class EditSceneActionViewModel extends BaseViewModel implements EditSceneActionContract {

    public final SceneActionRepository actionRepository;
    public final SceneStateHolder sceneStateHolder;

    public final long sceneActionId;
    public final long sceneId;
    public final ActivateState activateState;
    /**
     * Null until the first Done tap; once that job finishes, isActive is false and a new save may
     * start.
     */
    public Job saveJob;

    public final MutableState stateHolder;
    public final MutableState state;

    public EditSceneActionViewModel(SavedStateHandle savedStateHandle, SceneActionRepository actionRepository, SceneStateHolder sceneStateHolder) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.actionRepository = actionRepository;
        this.sceneStateHolder = sceneStateHolder;

        Long sceneActionId = savedStateHandle.get("sceneActionId");
        this.sceneActionId = sceneActionId != null ? sceneActionId.longValue() : 0L;

        Long sceneId = savedStateHandle.get("sceneId");
        this.sceneId = sceneId != null ? sceneId.longValue() : 0L;

        ActivateState activateState = savedStateHandle.get("activateState");
        // A missing activateState falls back to ON, and both ids fall back to 0.
        this.activateState = activateState != null ? activateState : ActivateState.ON;

        // Starts as an empty list; with structural equality, assigning an equal list does not
        // notify readers.
        this.stateHolder = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.state = this.stateHolder;

        launchCoroutine(new LoadSceneActionTask(this, null));
    }

    @Override
    public final MutableState getState() {
        return this.state;
    }

    @Override
    public final void onDoneClick(WidgetProperty property, String value) {
        // Only value is null-checked, and property is passed on to the save task as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        lk.Log.logger.log("onDoneClick() onCreate: widgetPropertyUI=" + property + ", value=" + value);
        Job job = this.saveJob;
        // a save is still running
        if (job != null && job.isActive()) {
            return;
        }
        // Example: a tap during an active save returns above, and the next tap after that save
        // completes replaces saveJob with a new job.
        this.saveJob = launchCoroutine(new SaveSceneActionTask(this, property, value, null));
    }
}
