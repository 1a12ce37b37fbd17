package app.scene2

import app.broker3.DialogMessageBus
import app.model.Icon2
import app.model2.NamedEntry
import app.navigation.NavigateBack
import app.scene3.DeleteSceneContinuation
import app.scene3.RemoveSceneByIdUseCase
import app.storage.SceneCollector
import app.ui.content.Command
import app.widget.state.SceneUI
import broker.ui.GroupUI
import kotlinx.coroutines.withContext
import scene.model.Scene

/** The calls of the scene editor under the names SceneEditViewModel uses. */

/** The scene's ON icon and colour, OFF icon and colour, and group id, under the editor's names. */
var Scene.icon: Icon2
    get() = enabledIcon
    set(value) { enabledIcon = value }
var Scene.colorOn: Int
    get() = argbEnabledColor
    set(value) { argbEnabledColor = value }
var Scene.iconOff: Icon2
    get() = disabledIcon
    set(value) { disabledIcon = value }
var Scene.colorOff: Int
    get() = argbDisabledColor
    set(value) { argbDisabledColor = value }
val Scene.groupName: Long get() = group.rowId

/** A copy of the scene with the editor's fields changed (the group by its id). */
fun Scene.copy(
    icon: Icon2 = enabledIcon,
    colorOn: Int = argbEnabledColor,
    iconOff: Icon2 = disabledIcon,
    colorOff: Int = argbDisabledColor,
    groupName: Long = group.rowId,
): Scene = copy(enabledIcon = icon, argbEnabledColor = colorOn, disabledIcon = iconOff, argbDisabledColor = colorOff,
    group = if (groupName == group.rowId) group else NamedEntry(groupName)).also { it.job = job }

/** The same scene item holding another scene. */
fun SceneUI.copy(scene: Scene): SceneUI = SceneUI.withScene(this, scene)

val GroupUI.id: Long get() = group.rowId

fun DialogMessageBus.showMessage(message: String) = postMessageText(message)

fun DialogMessageBus.showError(message: String) = DialogMessageBus.postMessage(this, message)

/** Stores the scene: a new one (id 0) is inserted, a stored one updated. */
suspend operator fun RemoveSceneByIdUseCase.invoke(scene: Scene): Long =
    if (scene.id == 0L) withContext(sceneRepo.dispatcher, SceneCollector(sceneRepo, scene)) as Long
    else scene.id.also { DeleteSceneContinuation(this, scene).invoke() }

/** Leaves the editor. */
suspend fun SceneEditViewModel.navigateBack() = events.emit(Command(NavigateBack))

/** The editor's back click. */
suspend fun BackClickCoroutine(viewModel: SceneEditViewModel) = viewModel.navigateBack()
