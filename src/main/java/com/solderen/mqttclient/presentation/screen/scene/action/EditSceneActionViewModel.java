package com.solderen.mqttclient.presentation.screen.scene.action;

import actioncontract.EditSceneActionContract;

import base.BaseViewModel;

import editaction.LoadSceneActionTask;
import editaction.SaveSceneActionTask;

import ei.u_2;

import f6.j0_2;

import fj.d2_2;

import model.ActivateState;

import scene.SceneStateHolder;

import sceneaction.SceneActionRepository;

import u4.f0_2;

import w0.r1_2;
import w0.u3_2;

import widgetproperty.WidgetPropertyUi;

public final class EditSceneActionViewModel extends BaseViewModel implements EditSceneActionContract {

    public final SceneActionRepository actionRepository;
    public final SceneStateHolder sceneStateHolder;

    public final long sceneActionId;
    public final long sceneId;
    public final ActivateState activateState;
    public d2_2 saveJob;

    public final r1_2 stateHolder;
    public final r1_2 state;

    /**
     * Missing sceneActionId and sceneId each default to 0, and a missing activateState defaults to
     * ON.
     */
    public EditSceneActionViewModel(f0_2 savedStateHandle, SceneActionRepository actionRepository, SceneStateHolder sceneStateHolder) {
        super();
        ih.b_2.C(savedStateHandle, "savedStateHandle");

        this.actionRepository = actionRepository;
        this.sceneStateHolder = sceneStateHolder;

        Long sceneActionId = savedStateHandle.b("sceneActionId");
        this.sceneActionId = sceneActionId != null ? sceneActionId.longValue() : 0L;

        Long sceneId = savedStateHandle.b("sceneId");
        this.sceneId = sceneId != null ? sceneId.longValue() : 0L;

        ActivateState activateState = savedStateHandle.b("activateState");
        this.activateState = activateState != null ? activateState : ActivateState.ON;

        // State starts from u_2.u; loading is launched at the end of the constructor.
        this.stateHolder = j0_2.Y(u_2.u, u3_2.a);
        this.state = this.stateHolder;

        BaseViewModel.launchJob(this, this, null, new LoadSceneActionTask(this, null), 3);
    }

    @Override
    public final r1_2 getState() {
        return this.state;
    }

    @Override
    public final void onDoneClick(WidgetPropertyUi property, String value) {
        // Only value is null-checked; property is passed on to the save task unchecked and may be
        // null.
        ih.b_2.C(value, "value");

        fl.b_2.a.a("onDoneClick() onCreate: widgetPropertyUI=" + property + ", value=" + value);
        // Only one save runs at a time. Taps while it is active are dropped, not queued, so the
        // value from a dropped tap is lost.
        d2_2 job = this.saveJob;
        // a save is still running
        if (job != null && job.b()) {
            return;
        }
        this.saveJob = BaseViewModel.launchJob(this, this, null, new SaveSceneActionTask(this, property, value, null), 3);
    }
}
