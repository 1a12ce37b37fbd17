/*
 * Switches a scene on or off unless a selection exists. With a non-empty selection, a click
 * changes the selection instead and returns null. A selected scene is dropped from the selection
 * and its state set to false, while an unselected one is passed to SceneSelectContinuation.
 * Otherwise the scene state is sent, a failure message is posted if sending failed, and Refresh is
 * returned.
 */
package app.groups

import app.logging.AppLogger
import app.scene.GroupSceneState
import app.scene.ItemRowState
import com.solderen.mqttclient.R

/** Coroutine state for scene state switching */
class SceneSwitchContinuation(
    private val active: Boolean,
    private val sceneUI: ItemRowState,
    private val reducer: GroupReducer
) : suspend () -> GroupIntent? {
    override suspend fun invoke(): GroupIntent? {
        AppLogger.logger.log("onSwitchSceneState state:$active, sceneUI:${sceneUI.scene.active}")
        // while a selection exists, a selected scene is removed from it instead of being switched
        if (reducer.selection.getSelectedList().isNotEmpty()) {
            val selection = reducer.selection
            val list = selection.getSelectedList()
            val contains = list.any { it == sceneUI }
            if (contains) {
                sceneUI.state.value = false
                val selectedState = selection.selectedState
                // A new list is assigned instead of editing the current value, so the selected
                // state receives a fresh value.
                val valList = selectedState.value.toMutableList()
                valList.remove(sceneUI)
                selectedState.value = valList
            } else SceneSelectContinuation(sceneUI, reducer).invoke()
            return null
        }

        val sceneScope = reducer.scope
        val id = sceneUI.scene.id
        val sceneState = if (active) GroupSceneState.ON else GroupSceneState.OFF
        val result = sceneScope.setSceneState(id, sceneState)
        if (result.isSuccess) {
            AppLogger.logger.log("onSwitchSceneState sceneUI:${sceneUI.scene.active}, $active Success")
        } else {
            AppLogger.logger.error(result.exceptionOrNull())
            reducer.messages.postMessageText(reducer.resources.getString(R.string.send_scene_state) + " " + reducer.resources.getString(R.string.fail))
        }
        // Refresh is returned after a failure too, so the list reloads in either case.
        return Refresh
    }
}
