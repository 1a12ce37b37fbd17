/*
 * Declares what the scene editor's view model exposes to its screen: observable states for the
 * scene, its name, group, group list, actions, change flag and save button, plus a handler for
 * each user action.
 */
package addscene

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.model.Icon2
import grouplist.GroupItem
import sceneui.SceneActionItem

/** The other scene editor version's contract, as `screen/scene/add/AddSceneViewModel.java` implements it. */
interface AddSceneContract {
    /**
     * The states are star-projected, so a reader must cast each value to the type it holds.
     */
    val actions: MutableState<*>
    val changed: MutableState<*>
    val group: MutableState<*>
    val groups: MutableState<*>
    val icons: List<*>
    val name: MutableState<*>
    val saveEnabled: MutableState<*>
    val scene: MutableState<*>
    val titleRes: Int
    fun onActionAddClick()
    fun onActionEditClick(actionUI: SceneActionItem)
    fun onActionRemoveClick(sceneAction: SceneActionItem)
    fun onClickBack()
    fun onClickDone()
    fun onGroupChosen(group: GroupItem)
    fun onNameChange(value: TextFieldValue)
    fun onPreviewClick(show: Boolean)
    fun onStateOffColorChange(color: Long)
    fun onStateOffIconChosen(icon: Icon2)
    fun onStateOnColorChange(color: Long)
    fun onStateOnIconChosen(icon: Icon2)
}
