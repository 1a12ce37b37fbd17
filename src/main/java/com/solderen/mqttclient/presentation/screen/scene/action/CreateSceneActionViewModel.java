package com.solderen.mqttclient.presentation.screen.scene.action;

import action.ActionRepository;

import actionpicker.SceneActionAware;

import common.BaseViewModel;

import domain.SceneRepository;

import k4.h0_2;

import mh.u_2;

import ni.a_2;
import ni.z1_2;

import r0.l1_2;
import r0.l3_2;

import sceneaction.ObserveSceneActionAction;
import sceneaction.SaveSceneActionAction;

import widget.WidgetProperty;

import z5.f_2;

/**
 * ViewModel для экрана добавления действия в сцену.
 * Отвечает за загрузку состояния действия и его сохранение.
 */
public final class CreateSceneActionViewModel extends BaseViewModel implements SceneActionAware {
    /**
     * actionStateFlow is the same state object as actionState and is what getState returns.
     */
    public final SceneRepository sceneRepository;
    public final ActionRepository actionRepository;
    public final long sceneId;
    public final l1_2 actionState;
    public final l1_2 actionStateFlow;
    public z1_2 saveJob;

    public CreateSceneActionViewModel(
            h0_2 savedStateHandle,
            SceneRepository sceneRepository,
            ActionRepository actionRepository
    ) {
        super();
        this.sceneRepository = sceneRepository;
        this.actionRepository = actionRepository;

        // A missing sceneId becomes 0.
        Long id = (Long) savedStateHandle.b("sceneId");
        this.sceneId = id != null ? id : 0L;
        this.actionState = f_2.L(u_2.u, l3_2.a);
        this.actionStateFlow = actionState;

        launch(this, this, null, new ObserveSceneActionAction(this, null), 3);
    }

    @Override
    public final void onDoneClick(WidgetProperty widgetProperty, String value) {
        lk.b_2.a.a("onDoneClick() onCreate: widgetPropertyUI=" + widgetProperty + ", value=" + value);
        // A new save is launched only if there is no earlier save job or its b() check returns
        // false. Otherwise the tap does nothing beyond the log line.
        a_2 job = this.saveJob;
        if (job == null || !job.b()) {
            this.saveJob = launch(this, this, null, new SaveSceneActionAction(this, widgetProperty, value, null), 3);
        }
    }

    @Override
    public final l1_2 getState() {
        return actionStateFlow;
    }
}
