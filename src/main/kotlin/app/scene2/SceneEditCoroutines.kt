package app.scene2

import androidx.compose.ui.text.input.TextFieldValue
import app.model.Icon2
import app.model2.NamedEntry
import app.storage.observeScene
import app.storage.toModel
import app.ui.content.Command
import app.ui.content.ValidatedTextField
import app.ui.navigation.SceneActionDestination
import app.widget.state.SceneActionUI
import app.widget.state.SceneUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import scene.DeleteSceneActionJob
import scene.model.ActivateState
import scene.model.Scene

/**
 * Loads the edited scene into the editor, or a new one (named by the string of a new scene, in the
 * first widget group) when the id is 0; a stored scene is then observed, so its actions stay
 * current while the fields keep the user's edits.
 */
suspend fun LoadScenesCoroutine(scene: SceneEditViewModel) {
    scene.onIconsState.value = Icon2.entries
    scene.offIconsState.value = Icon2.entries
    if (scene.sceneId == 0L) {
        val group = scene.groupQuery.groupRepo.getGroups().firstOrNull() ?: NamedEntry()
        val name = scene.resources.getString(com.solderen.mqttclient.R.string.dialog_new_scene_title)
        show(scene, Scene(0L, name, Icon2.LAMP, Icon2.NONE, DEFAULT_ON_COLOR, DEFAULT_OFF_COLOR, mutableListOf(), group, true))
    }
    else observe(scene, scene.sceneId)
}

private const val DEFAULT_ON_COLOR = 0xFF4CAF50.toInt()
private const val DEFAULT_OFF_COLOR = 0xFF9E9E9E.toInt()

private fun show(vm: SceneEditViewModel, scene: Scene) {
    vm.sceneState.value = SceneUI(scene, emptyFlow(), MutableStateFlow(false))
    vm.nameState.value = ValidatedTextField(TextFieldValue(scene.name)) { it.isNotBlank() }
    vm.updateSaveEnabled()
}

/** Shows the stored scene, then each change of its actions. */
private suspend fun observe(vm: SceneEditViewModel, id: Long) {
    vm.removeSceneByIdUseCase.sceneRepo.sceneDao.observeScene(id).filterNotNull().collect { stored ->
        val current = vm.getCurrentScene()?.scene
        if (current == null || current.id != id) show(vm, stored.toModel())
        else vm.sceneState.value = SceneUI.withScene(vm.sceneState.value!!,
            current.copy(actions = stored.toModel().actions).also { it.job = current.job })
    }
}

/**
 * Opens the action editor for a new action of the scene; a new scene is stored first, so that
 * the action has a scene to belong to.
 */
suspend fun AddActionCoroutine(vm: SceneEditViewModel, item: Scene, drawer: ActivateState) {
    var id = item.id
    if (id == 0L) {
        id = vm.removeSceneByIdUseCase(item.copy(name = vm.nameState.value.textFieldValue.text))
        vm.sceneState.value = SceneUI.withScene(vm.sceneState.value!!, item.copy(id = id))
        vm.launchObserve(id)
    }
    vm.events.emit(Command(SceneActionDestination(id, 0L, drawer)))
}

private fun SceneEditViewModel.launchObserve(id: Long) = launchIn { observe(this@launchObserve, id) }

/** Opens the action editor on the action. */
suspend fun EditActionCoroutine(viewModel: SceneEditViewModel, drawer: SceneActionUI) = with(drawer.sceneAction) {
    viewModel.events.emit(Command(SceneActionDestination(sceneId, id, activateState)))
}

/** Deletes the action; the observed scene then drops it. */
suspend fun RemoveActionCoroutine(scene: SceneEditViewModel, raw: SceneActionUI) {
    withContext(Dispatchers.IO) { DeleteSceneActionJob(scene.resourceStore, raw.sceneAction.id).run() }
    scene.markDirty()
}
