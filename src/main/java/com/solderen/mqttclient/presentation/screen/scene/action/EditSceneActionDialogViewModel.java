package com.solderen.mqttclient.presentation.screen.scene.action;

import action.ActionRepository;

import common.BaseViewModel;

import dialog.DialogPrompt;

import domain.SceneRepository;

import mh.u_2;

import ni.z1_2;

import r0.l1_2;
import r0.l3_2;

import sceneaction.EditSceneActionLoadAction;

import z5.f_2;

/**
 * ViewModel для редактирования действий в сцене.
 */
public final class EditSceneActionDialogViewModel extends BaseViewModel {
    public final SceneRepository sceneRepository;
    public final ActionRepository actionRepository;
    /**
     * dialogPrompt is not set in the constructor and stays null until something assigns it.
     */
    public DialogPrompt dialogPrompt;
    public final l1_2 actionState;
    public final l1_2 actionStateFlow;
    public z1_2 saveJob;

    public EditSceneActionDialogViewModel(SceneRepository sceneRepository, ActionRepository actionRepository) {
        super();
        this.sceneRepository = sceneRepository;
        this.actionRepository = actionRepository;

        this.actionState = f_2.L(u_2.u, l3_2.a);
        // actionStateFlow refers to the same state object as actionState. Loading is launched at
        // construction.
        this.actionStateFlow = actionState;

        launch(this, this, null, new EditSceneActionLoadAction(this, null), 3);
    }
}
