/*
 * Zero-argument callback that routes a tap to the SceneViewModel according to selector i. 0 calls
 * onAddClick, 1 calls onClickBack, 2 calls onActionAddClick with ActivateState.OFF, and any other
 * value calls onActionAddClick with ActivateState.ON. Each branch returns Unit.
 */
package app.scene2;

import scene.model.ActivateState;

public final class SceneActionsCallback implements kotlin.jvm.functions.Function0 {
    public final int i;
    public final SceneViewModel viewModel;

    public SceneActionsCallback(SceneViewModel sceneViewModel, int i) {
        this.i = i;
        this.viewModel = sceneViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                this.viewModel.onAddClick();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.onClickBack();
                return kotlin.Unit.INSTANCE;
            case 2: {
                ActivateState activateState = ActivateState.OFF;
                this.viewModel.onActionAddClick(activateState);
                return kotlin.Unit.INSTANCE;
            }
            // Negative values and values above 3 also land here and act as ON.
            default: {
                ActivateState activateState = ActivateState.ON;
                this.viewModel.onActionAddClick(activateState);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
