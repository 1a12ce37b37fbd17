/*
 * Backs the add and edit scene screen. Init loads categories off the main thread, then observes
 * one scene row, either the one named by sceneId or a newly created one, and SceneStateCollector
 * copies each emission into the Compose state fields. Edits feed updateDoneEnabled, which gates
 * Done, and onDoneClick saves the scene with the chosen category, reports the result and navigates
 * back.
 */
package com.solderen.mqttclient.presentation.screen.scene

import android.content.res.Resources
import androidx.compose.material3.s5_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solderen.mqttclient.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddSceneViewModel(
    savedStateHandle: SavedStateHandle,
    private val sceneRepository: SceneUpdater,
    val sceneSaver: SceneSaver,
    val sceneDataSource: SceneDataSource,
    val settings: Settings,
    val analytics: Analytics,
    val infoHandler: InfoHandler,
    val sceneLoader: SceneLoader,
    val resources: Resources
) : BaseViewModel() {

    /**
     * Zero, which is also the default when the argument is absent, means a new scene; any other id
     * opens that scene for editing.
     */
    val sceneId = savedStateHandle.get<Long>("sceneId") ?: 0L

    val sceneCategories = mutableStateOf<SceneCategoryItem?>(null)

    val sceneTypes = mutableStateOf<List<SceneCategoryItem>>(emptyList())

    val isEditing = sceneId != 0L

    internal val sceneState = mutableStateOf<SceneState?>(null)

    val nameEdited = mutableStateOf<Boolean>(false)

    val nameState = mutableStateOf(NameState())

    val items = mutableStateOf<List<ItemState>>(emptyList())

    val doneEnabled = mutableStateOf<Boolean>(false)

    val isEnabledFlow = MutableStateFlow<Boolean>(false)

    val titleRes = if (sceneId > 0) R.string.edit_scene else R.string.add_scene

    val allTypes = SceneType.values().toList()

    fun getSceneState() = sceneState.value

    fun markNameEdited() {
        nameEdited.value = true
        updateDoneEnabled()
    }

    init {
        uh.a_2.a.a("init sceneId=$sceneId")

        viewModelScope.launch {
            runCatching {
                val categories = withContext(Dispatchers.IO) {
                    sceneLoader.load()
                }
                sceneTypes.value = categories.toItems()
                val sceneFlow = if (sceneId != 0L) {
                    sceneDataSource.sceneDao.observeScene(sceneId).map { sceneDataSource.toModel(it) }
                } else {
                    // A new scene starts with the default colors and the first category
                    val color = s5_2.X(DefaultPrimaryColor)
                    val secondColor = s5_2.X(DefaultSecondaryColor)
                    // On an empty category list first() throws; runCatching catches and logs it,
                    // and the screen gets no scene state.
                    val fst = categories.first()
                    val e = withContext(Dispatchers.IO) {
                        sceneSaver.newScene(color, secondColor, fst)
                    }
                    // The new scene is stored before Done is pressed, so the screen observes it by
                    // its generated id just like an existing scene.
                    sceneDataSource.sceneDao.observeScene(e.id).map { sceneDataSource.toModel(it) }
                }
                sceneFlow.collect(SceneStateCollector(this@AddSceneViewModel))
            }.onFailure { t ->
                uh.a_2.a.l(t)
            }
        }
    }

    fun onDoneClick() {
        uh.a_2.a.a("onClickDone()")
        analytics.logEvent("click_view_analytics_event", "done")
        viewModelScope.launch {
            // Does nothing until the collector has delivered a state that holds a scene.
            val sceneState = getSceneState() ?: return@launch
            val scene = sceneState.scene ?: return@launch
            runCatching {
                // The selected category overrides the stored one when set, and every save marks
                // the scene as new.
                val sc = scene.copy(
                    category = sceneCategories.value?.category ?: scene.category,
                    isNew = true
                )
                withContext(Dispatchers.IO) {
                    sceneRepository.save(sc)
                }
                Unit
            }.onSuccess {
                infoHandler.showMessage(resources.getString(if (isEditing) R.string.saved else R.string.scene_added))
                // Back navigation follows only a successful save; on failure the screen stays and
                // shows the error text, or "unknown" when there is none.
                events.send(ScreenEvent.BackEvent)
            }.onFailure { t ->
                uh.a_2.a.c(t)
                infoHandler.messages.value = InfoHandler.Info("", t.localizedMessage ?: "unknown")
            }
        }
    }

    fun updateDoneEnabled() {
        // A new scene needs a valid name and at least one item. An edited scene also needs the
        // name to have been touched, so opening a complete scene and changing nothing leaves Done
        // disabled.
        doneEnabled.value = if (sceneId == 0L) {
            nameState.value.isValid && items.value.isNotEmpty()
        } else {
            nameEdited.value && (getSceneState()?.scene?.let { scene ->
                scene.items.isNotEmpty() && scene.name.isNotEmpty()
            } ?: false)
        }
    }

}
