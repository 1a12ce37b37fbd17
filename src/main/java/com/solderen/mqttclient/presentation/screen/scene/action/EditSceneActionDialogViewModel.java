/*
 * Holds state for editing the actions of a scene in a dialog: an action list kept as Compose
 * state, an optional dialog prompt and a slot for a save job. A load action starts when the
 * ViewModel is constructed and receives this instance, so it can reach the repositories and the
 * list.
 */
package com.solderen.mqttclient.presentation.screen.scene.action;

import action.ActionRepository;

import common.BaseViewModel;

import dialog.DialogPrompt;

import app.storage.SceneRepository;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import sceneaction.EditSceneActionLoadAction;



/**
 * ViewModel для редактирования действий в сцене.
 */
public final class EditSceneActionDialogViewModel extends BaseViewModel {
    public final SceneRepository sceneRepository;
    public final ActionRepository actionRepository;
    public DialogPrompt dialogPrompt;
    public final MutableState actionState;
    public final MutableState actionStateFlow;
    public Job saveJob;

    public EditSceneActionDialogViewModel(SceneRepository sceneRepository, ActionRepository actionRepository) {
        super();
        this.sceneRepository = sceneRepository;
        this.actionRepository = actionRepository;

        // The list starts empty and structural equality skips recomposition when an equal list is
        // written; actionStateFlow is the same state object.
        this.actionState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.actionStateFlow = actionState;

        launch(this, this, null, new EditSceneActionLoadAction(this, null), 3);
    }
}
