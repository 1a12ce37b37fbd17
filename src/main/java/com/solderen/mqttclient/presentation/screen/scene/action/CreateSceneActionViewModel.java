/*
 * Backs adding an action to a scene. It reads the scene id from the navigation arguments, keeps an
 * action list in Compose state and starts an observer action when constructed. onDoneClick
 * launches a save action with the chosen widget property and value, and saveJob keeps saves from
 * overlapping. getState exposes the same state object that the actions receive through this
 * instance.
 */
package com.solderen.mqttclient.presentation.screen.scene.action;

import action.ActionRepository;

import actionpicker.SceneActionAware;

import common.BaseViewModel;

import app.storage.SceneRepository;

import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import sceneaction.ObserveSceneActionAction;
import sceneaction.SaveSceneActionAction;

import widget.property.WidgetProperty;



/**
 * ViewModel для экрана добавления действия в сцену.
 * Отвечает за загрузку состояния действия и его сохранение.
 */
public final class CreateSceneActionViewModel extends BaseViewModel implements SceneActionAware {
    public final SceneRepository sceneRepository;
    public final ActionRepository actionRepository;
    public final long sceneId;
    public final MutableState actionState;
    public final MutableState actionStateFlow;
    public Job saveJob;

    public CreateSceneActionViewModel(
            SavedStateHandle savedStateHandle,
            SceneRepository sceneRepository,
            ActionRepository actionRepository
    ) {
        super();
        this.sceneRepository = sceneRepository;
        this.actionRepository = actionRepository;

        Long id = (Long) savedStateHandle.get("sceneId");
        // A missing sceneId becomes 0; the action list starts empty, and actionStateFlow is the
        // same state object.
        this.sceneId = id != null ? id : 0L;
        this.actionState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.actionStateFlow = actionState;

        launch(this, this, null, new ObserveSceneActionAction(this, null), 3);
    }

    @Override
    public final void onDoneClick(WidgetProperty widgetProperty, String value) {
        lk.Log.logger.log("onDoneClick() onCreate: widgetPropertyUI=" + widgetProperty + ", value=" + value);
        Job job = this.saveJob;
        // A new save starts only when there has been none yet, or the last one has finished or
        // been cancelled; clicks during an active save are ignored, so two saves never run at the
        // same time.
        if (job == null || !job.isActive()) {
            // The returned job is stored so the next click can check whether this save is still
            // running.
            this.saveJob = launch(this, this, null, new SaveSceneActionAction(this, widgetProperty, value, null), 3);
        }
    }

    @Override
    public final MutableState getState() {
        return actionStateFlow;
    }
}
