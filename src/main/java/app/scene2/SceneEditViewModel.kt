/*
 * Backs a scene add/edit screen with Compose MutableState values, and exposes them through
 * SceneViewModel using alias properties that point at the same state objects. Construction reads
 * sceneId from the saved state and launches LoadScenesCoroutine. The UI handlers change the icons,
 * colors and name of the scene held in sceneState, or the selected group, and then call markDirty,
 * which recomputes whether saving is allowed. onAddClick passes the current scene, with the chosen
 * group applied, to removeSceneByIdUseCase. It then shows a message and navigates back, or reports
 * the error. Adding, editing and removing actions, and going back, are handed to coroutine helpers
 * that receive this view model.
 */
package app.scene2

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker3.DialogMessageBus
import app.core.SceneCreator
import app.model.Icon2
import app.scene3.RemoveSceneByIdUseCase
import app.sync.GroupQuery
import app.ui.content.ValidatedTextField
import app.ui.content.BaseViewModel
import app.widget.state.SceneActionUI
import app.widget.state.SceneUI
import broker.ui.GroupUI
import scene.model.ActivateState
import scene.SceneActionRepoHolder
import com.google.android.gms.internal.measurement.M1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.TextFieldValue
import app.logging.AppLogger
import com.solderen.mqttclient.R

@HiltViewModel
class SceneEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val removeSceneByIdUseCase: RemoveSceneByIdUseCase,
    val sceneNavigator: SceneCreator,
    val analyticsLogger: M1_2,
    val resourceStore: SceneActionRepoHolder,
    val appAnalytics: ScreenAnalytics,
    val infoHandler: DialogMessageBus,
    val groupQuery: GroupQuery,
    val resources: Resources
): BaseViewModel(), SceneViewModel {

    val groupState = mutableStateOf<GroupUI?>(null)

    val iconsState = mutableStateOf<List<Icon2>>(emptyList())
    /**
     * A missing sceneId argument becomes 0L, which means a new scene; isEditMode, titleRes and
     * updateSaveEnabled all branch on this value.
     */
    val sceneId = savedStateHandle.get<Long>("sceneId") ?: 0L
    val sceneState = mutableStateOf<SceneUI?>(null)
    val onIconsState = mutableStateOf(emptyList<Icon2>())
    val offIconsState = mutableStateOf(emptyList<Icon2>())
    val nameState = mutableStateOf(ValidatedTextField())
    val saveEnabledState = mutableStateOf(false)

    // An existing scene is being edited when an id was passed in
    val isEditMode = sceneId != 0L
    val previewFlow = MutableStateFlow(false)
    val dirtyState = mutableStateOf(false)
    /**
     * Each alias refers to the same state object as the field it is copied from, so a write
     * through either name is seen by the interface getters below and by the UI.
     */
    val dirtyStateAlias = dirtyState
    val groupStateAlias = groupState
    val iconsStateAlias = iconsState
    val saveEnabledStateAlias = saveEnabledState
    val sceneStateAlias = sceneState
    val onIconsStateAlias = onIconsState
    val offIconsStateAlias = offIconsState
    val nameStateAlias = nameState

    /**
     * Only a positive id selects the edit title; 0 selects the add title.
     */
    val titleRes: Int = if (sceneId > 0) R.string.edit_save else R.string.add_save

    /**
     * Offers every Icon2 enum entry, in declaration order.
     */
    override val iconList: List<Icon2> = Icon2.entries

    init {
        AppLogger.d("init sceneId=$sceneId")
        // sceneState starts as null, so until it holds a value the handlers that read it return
        // early or skip their work.
        viewModelScope.launch { LoadScenesCoroutine(scene = this@SceneEditViewModel) }
    }

    override val stateOnIcon: MutableState<List<Icon2>>
        get() = onIconsStateAlias

    override fun getTitleResId(): Int {
        return titleRes
    }

    override val stateOffIcon: MutableState<List<Icon2>>
        get() = offIconsStateAlias

    /**
     * selectedScene exposes the dirty flag, and editState below exposes the on-icon list; neither
     * has state of its own.
     */
    override val selectedScene: MutableState<Boolean>
        get() = dirtyStateAlias

    override val editState: MutableState<List<Icon2>>
        get() {
            return onIconsStateAlias
        }

    override val iconDraft: MutableState<ValidatedTextField>
        get() {
            return nameStateAlias
        }

    override val selectedGroup: MutableState<GroupUI?>
        get() = groupStateAlias

    override val sceneUiState: MutableState<SceneUI?>
        get() = sceneStateAlias

    override val saveEnabled: MutableState<Boolean>
        get() = saveEnabledStateAlias

    fun getCurrentScene(): SceneUI? {
        return sceneState.value
    }

    override fun onAddClick() {
        AppLogger.d("onClickDone()")
        appAnalytics.logEvent("click_view_analytics_event", "done")
        viewModelScope.launch {
            // Nothing is saved while there is no SceneUI, or while its inner scene is null.
            val sceneUI = getCurrentScene() ?: return@launch
            val scene = sceneUI.scene ?: return@launch
            runCatching {
                // A group picked through onStateSelected overrides the scene's stored groupName;
                // with no group picked, the existing groupName is kept.
                val value = groupState.value?.id ?: scene.groupName
                val withGroup = scene.copy(groupName = value)
                removeSceneByIdUseCase(withGroup)
            }.onSuccess {
                infoHandler.showMessage(
                    resources.getString(if (isEditMode) R.string.msg_scene_saved else R.string.msg_scene_created)
                )
                navigateBack()
            }.onFailure {
                AppLogger.e(it)
                infoHandler.showError(it.localizedMessage ?: "unknown")
            }
        }
    }

    override fun addItemOn(icon: Icon2) {
        AppLogger.d("onStateOnIconChosen($icon)")
        val state = sceneState
        // With no scene loaded, both lines leave the state null. Otherwise the state ends up
        // holding a copy that carries the new icon, and a SceneUI whose scene is null throws on
        // !!. The color and off-icon handlers below follow the same pattern.
        state.value?.let { state.value = it.copy(scene = it.scene!!.copy(icon = icon)) }
        state.value = getCurrentScene()?.apply { scene!!.icon = icon }
        markDirty()
    }

    override fun onStateOnColorChange(color: Color) {
        AppLogger.d("onStateOnColorChange($color)")
        val state = sceneState
        // The color is stored as its packed ARGB Int.
        state.value?.let { state.value = it.copy(scene = it.scene!!.copy(colorOn = color.toArgb())) }
        state.value = getCurrentScene()?.apply { scene!!.colorOn = color.toArgb() }
        markDirty()
    }

    override fun addItemOff(icon: Icon2) {
        AppLogger.d("onStateOffIconChosen($icon)")
        val state = sceneState
        state.value?.let { state.value = it.copy(scene = it.scene!!.copy(iconOff = icon)) }
        state.value = getCurrentScene()?.apply { scene!!.iconOff = icon }
        markDirty()
    }

    override fun onStateOffColorChange(color: Color) {
        AppLogger.d("onStateOffColorChange($color)")
        val state = sceneState
        state.value?.let { state.value = it.copy(scene = it.scene!!.copy(colorOff = color.toArgb())) }
        state.value = getCurrentScene()?.apply { scene!!.colorOff = color.toArgb() }
        markDirty()
    }

    override fun onNameChange(value: TextFieldValue) {
        AppLogger.d("onNameChange(value=$value)")
        nameState.value = ValidatedTextField(value)
        val state = sceneState
        // markDirty runs inside apply, so typing before a scene loads updates nameState but leaves
        // the dirty flag and the save button unchanged.
        state.value = state.value?.apply {
            scene!!.name = value.text
            markDirty()
        }
    }

    override fun onClickBack() {
        AppLogger.d("onClickBack()")
        appAnalytics.logEvent("click_view_analytics_event", "back")
        // Back handling runs in BackClickCoroutine, which receives this view model.
        launchIn { BackClickCoroutine(viewModel = this@SceneEditViewModel) }
    }

    override fun onPreviewClick(checked: Boolean) {
        AppLogger.d("onPreviewClick($checked)")
        launchIn { previewFlow.emit(checked) }
    }

    /**
     * Every edit handler ends here, so the save button is recomputed after each change.
     */
    fun markDirty() {
        dirtyState.value = true
        updateSaveEnabled()
    }

    override fun onStateSelected(group: GroupUI) {
        groupState.value = group
        markDirty()
    }

    fun updateSaveEnabled() {
        // For a new scene, saving needs a valid name and at least one on or off icon; for example,
        // a valid name with empty on icons and off icons [X] gives true. For an existing scene, it
        // needs an edit first plus a scene with at least one action and a non-empty name; a null
        // scene gives false.
        saveEnabledState.value =
            if (sceneId == 0L) {
                nameState.value.isValid && (onIconsStateAlias.value.isNotEmpty() || offIconsStateAlias.value.isNotEmpty())
            }
            else {
                if (dirtyState.value) getCurrentScene()?.scene
                    ?.let { it.actions.isNotEmpty() && it.name.isNotEmpty() }
                    ?: false
                else false
            }
    }

    override fun onRemoveClick(sceneAction: SceneActionUI) {
        AppLogger.d("onActionRemoveClick(sceneAction=$sceneAction)")
        launchIn { RemoveActionCoroutine(scene = this@SceneEditViewModel, raw = sceneAction) }
    }

    override fun onActionAddClick(drawer: ActivateState) {
        AppLogger.d("onActionAddClick()")
        // Without a loaded scene the click is ignored; otherwise the current scene and the chosen
        // state go to AddActionCoroutine.
        val raw = getCurrentScene()?.scene ?: return
        viewModelScope.launch { AddActionCoroutine(vm = this@SceneEditViewModel, item = raw, drawer = drawer) }
    }

    override fun onEditClick(actionUI: SceneActionUI) {
        AppLogger.d("onActionEditClick()")
        viewModelScope.launch { EditActionCoroutine(viewModel = this@SceneEditViewModel, drawer = actionUI) }
    }
}
