/*
 * Holds the scene action identifiers read from the saved state arguments, along with the list of
 * widgets to choose from. Its init starts filling that list through filterPages, which reads
 * widgets from repository. updateSceneAction later writes the result through actionRepository.
 */
package app.scene

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.ui.content.BaseViewModel
import app.widget3.WidgetSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import scene.SceneActionRepoHolder
import scene.model.ActivateState
import widget.model.WidgetModel

@HiltViewModel
class SceneActionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: WidgetSaver,
    val actionRepository: SceneActionRepoHolder
) : BaseViewModel() {
    var job: Job? = null
    /**
     * Read from the saved state arguments
     */
    val sceneActionId: Long
    val sceneId: Long
    val activateState: ActivateState

    /**
     * Widgets that have at least one item
     */
    val pages: MutableState<List<WidgetModel>>
    /**
     * Same state as `pages`
     */
    val pagesView: MutableState<List<WidgetModel>>


    init {
        val tmp = savedStateHandle.get<ActivateState>("activateState")
        activateState = tmp ?: ActivateState.ON
        // Missing id arguments default to 0, and updateSceneAction passes that value on unchanged.
        sceneId = savedStateHandle.get<Long>("sceneId")?.let { it } ?: 0L
        sceneActionId = savedStateHandle.get<Long>("sceneActionId")?.let { it } ?: 0L

        pages = mutableStateOf(emptyList())
        pagesView = pages
        // This call must come after pages is assigned, since filterPages writes pages.value.
        launchIn {
            filterPages()
        }
    }
}
