package app.scene2

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.widget.state.SceneActionUI
import scene.model.ActivateState

/**
 * What SceneActionsContent reads of the running contract, for Java: the scene's start (ON) and stop
 * (OFF) actions as states, and the edit and remove clicks as functions of an action.
 */
object SceneActionCalls {
    @JvmStatic
    fun startActions(viewModel: SceneViewModel): State<List<SceneActionUI>> = actions(viewModel, ActivateState.ON)

    @JvmStatic
    fun stopActions(viewModel: SceneViewModel): State<List<SceneActionUI>> = actions(viewModel, ActivateState.OFF)

    private fun actions(viewModel: SceneViewModel, state: ActivateState) = derivedStateOf {
        viewModel.sceneUiState.value?.scene?.actions.orEmpty().filter { it.activateState == state }.map(::SceneActionUI)
    }

    @JvmStatic
    fun onEdit(viewModel: SceneViewModel): (SceneActionUI) -> Unit = viewModel::onEditClick

    @JvmStatic
    fun onRemove(viewModel: SceneViewModel): (SceneActionUI) -> Unit = viewModel::onRemoveClick
}
