package app.scene2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.model.Icon2
import app.ui.content.ValidatedTextField
import app.widget.state.SceneActionUI
import app.widget.state.SceneUI
import broker.ui.GroupUI
import scene.model.ActivateState

/**
 * The scene editor's contract as SceneEditViewModel implements it (the members it overrides). The
 * Java SceneViewModel beside it is the contract of the decompiled Compose lambdas of another
 * version, which stay out of the build.
 */
interface SceneViewModel {
    val iconList: List<Icon2>
    val stateOnIcon: MutableState<List<Icon2>>
    val stateOffIcon: MutableState<List<Icon2>>
    val selectedScene: MutableState<Boolean>
    val editState: MutableState<List<Icon2>>
    val iconDraft: MutableState<ValidatedTextField>
    val selectedGroup: MutableState<GroupUI?>
    val sceneUiState: MutableState<SceneUI?>
    val saveEnabled: MutableState<Boolean>
    fun getTitleResId(): Int
    fun onAddClick()
    fun addItemOn(icon: Icon2)
    fun onStateOnColorChange(color: Color)
    fun addItemOff(icon: Icon2)
    fun onStateOffColorChange(color: Color)
    fun onNameChange(value: TextFieldValue)
    fun onClickBack()
    fun onPreviewClick(checked: Boolean)
    fun onStateSelected(group: GroupUI)
    fun onRemoveClick(sceneAction: SceneActionUI)
    fun onActionAddClick(drawer: ActivateState)
    fun onEditClick(actionUI: SceneActionUI)
}
