package app.groups

import androidx.compose.runtime.MutableState
import app.core.ProjectContext
import app.core.sceneRepository
import app.scene.GroupSceneState
import app.scene.ItemRowState
import app.scene3.SceneItemsContinuation
import app.storage.SceneRepository
import app.ui.content.ButtonEdit
import app.ui.content.ButtonWidget
import app.ui.content.SelectionState
import scene.model.Scene

/** The names the dashboard's scene continuations (ClickDispatch, SceneSwitchContinuation, ItemDeleteContinuation) use. */

val GroupReducer.sceneRepository get() = scope.sceneRepository

suspend fun SceneRepository.removeSceneById(id: Long) = removeScene(id)

/** Sends the scene's actions of [state] (ON or OFF) to their brokers. */
suspend fun ProjectContext.setSceneState(id: Long, state: GroupSceneState) = SceneItemsContinuation(this, id, state)()

val Scene.active get() = isActive

/** The selected rows. */
@Suppress("UNCHECKED_CAST")
val SelectionState.selectedState get() = selectedList as MutableState<List<Any?>>

/** Closes the dashboard's dialog. */
data object Dismiss : GroupEvent

object ButtonOk : ButtonWidget
object ButtonDelete : ButtonWidget
object ButtonHelp : ButtonWidget

val ButtonWidget.Companion.Ok: ButtonWidget get() = ButtonOk
val ButtonWidget.Companion.Edit: ButtonWidget get() = ButtonEdit
val ButtonWidget.Companion.Delete: ButtonWidget get() = ButtonDelete
val ButtonWidget.Companion.Help: ButtonWidget get() = ButtonHelp

/** Adds the scene's row to the selection and checks it. */
class SceneSelectContinuation(private val item: ItemRowState, private val reducer: GroupReducer) : suspend () -> GroupIntent? {
    override suspend fun invoke(): GroupIntent? {
        item.state.value = true
        reducer.selection.selectedState.value = reducer.selection.selectedState.value + item
        return null
    }
}
