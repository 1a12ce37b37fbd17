package addscene

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.TextFieldValue
import app.model.Icon2
import base.TextFieldState
import com.solderen.mqttclient.presentation.screen.scene.DefaultPrimaryColor
import com.solderen.mqttclient.presentation.screen.scene.DefaultSecondaryColor
import com.solderen.mqttclient.presentation.screen.scene.add.AddSceneViewModel
import grouplist.GroupItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.Scene
import sceneui.SceneActionItem
import sceneui.SceneItem

/*
 * The jobs of the other scene editor version (`screen/scene/add/AddSceneViewModel.java`), each written
 * from its name and the view model's states (no caller tells more).
 */

/** Loads the groups and the scene (a blank one for id 0) into the view model's states. */
class LoadSceneJob(private val viewModel: AddSceneViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val groups = viewModel.groupsProvider.groups()
        viewModel.groupsState.value = groups
        val scene = viewModel.sceneLoader.load(viewModel.sceneId) ?: Scene(0L, "", Icon2.entries.first(), Icon2.entries.first(),
            DefaultPrimaryColor.toArgb(), DefaultSecondaryColor.toArgb(), emptyList(), 0L, false)
        viewModel.sceneState.value = SceneItem(scene)
        viewModel.actionsState.value = scene.actions.map(::SceneActionItem)
        viewModel.nameState.value = TextFieldState(TextFieldValue(scene.name))
        viewModel.groupState.value = groups.find { it.id == scene.groupId }
    }
}

/** Opens the action editor for a new action of the scene. */
class AddActionJob(private val viewModel: AddSceneViewModel, private val scene: Scene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.navigator.openAction(scene.id, 0L)
}

/** Opens the action editor for one of the scene's actions. */
class EditActionJob(private val viewModel: AddSceneViewModel, private val item: SceneActionItem, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.navigator.openAction(viewModel.sceneId, item.action.id)
}

/** Takes the action out of the list and out of the scene, which counts as a change. */
class RemoveActionJob(private val viewModel: AddSceneViewModel, private val item: SceneActionItem, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.actionsState.value = (viewModel.actionsState.value as List<SceneActionItem>) - item
        viewModel.currentScene()?.let { viewModel.sceneState.value = SceneItem(it.scene.copy(actions = it.scene.actions - item.action)) }
        viewModel.markChanged()
    }
}

/** Leaves the editor. */
class BackJob(private val viewModel: AddSceneViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.navigator.back()
}

/** Stores the scene in its chosen group and leaves the editor. */
class DoneJob(private val viewModel: AddSceneViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scene = viewModel.currentScene()?.scene ?: return
        val group = viewModel.groupState.value as GroupItem?
        viewModel.sceneSaver.save(scene.copy(groupId = group?.id ?: scene.groupId))
        viewModel.navigator.back()
    }
}

/** Shows or hides the preview. */
class PreviewJob(private val viewModel: AddSceneViewModel, private val show: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.previewVisible.value = show
    }
}
