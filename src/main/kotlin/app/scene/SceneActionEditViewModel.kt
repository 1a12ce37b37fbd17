package app.scene

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.content.BaseViewModel
import app.widget3.WidgetSaver
import scene.SceneActionRepoHolder
import scene.model.SceneAction
import widget.model.WidgetModel

/**
 * The other version's editor of one scene action: the action it holds ([setSceneAction] replaces it,
 * [saveSceneAction] writes it back with another widget property) and the widgets to pick from ([loadPages]).
 */
class SceneActionEditViewModel(
    val repository: WidgetSaver,
    val actionRepository: SceneActionRepoHolder,
    var sceneAction: SceneAction,
) : BaseViewModel() {
    val pages: MutableState<List<WidgetModel>> = mutableStateOf(emptyList())
}
