/*
 * Presents a scene as a selectable UI item. Its id comes from the scene's group, its title from
 * the scene's name, and its status icon is resolved from the scene's enabled or disabled icon. The
 * item also carries a Compose selection state and the connection and checked flows that the caller
 * supplies. withScene keeps those three holders and swaps in a new scene, so selection and flows
 * survive a scene update.
 */
package app.widget.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.icon.IconResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import scene.model.Scene

class SceneUI(
        val scene: Scene,
        val isSelectedState: MutableState<Boolean>,
        val isConnectedFlow: Flow<Boolean>,
        val isCheckedFlow: StateFlow<Boolean>
) : SceneBaseUI() {

    override val id get() = scene.group.id
    override val title get() = scene.name

    override val selectedState get() = isSelectedState

    fun getStatusIcon(enabledState: Boolean): Int? =
        if (enabledState) IconResolver.resolve(scene.enabledIcon) else IconResolver.resolve(scene.disabledIcon)

    /**
     * This constructor gives each new item its own state holder, which starts unselected.
     */
    constructor(scene: Scene, isConnectedFlow: Flow<Boolean>, isCheckedFlow: StateFlow<Boolean>) :
        this(scene, mutableStateOf(false), isConnectedFlow, isCheckedFlow)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneUI) return false

        if (scene != other.scene) return false
        if (isSelectedState != other.isSelectedState) return false
        // The flows and the selection state are compared as the objects held, not by what they
        // emit or contain.
        if (isConnectedFlow != other.isConnectedFlow) return false
        if (isCheckedFlow != other.isCheckedFlow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scene.hashCode()
        // showLoader is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + isSelectedState.hashCode()
        result = 31 * result + isConnectedFlow.hashCode()
        result = 31 * result + isCheckedFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "SceneUI(scene=$scene, showLoader=false, isSelectedState=$isSelectedState, isConnectedFlow=$isConnectedFlow, isCheckedFlow=$isCheckedFlow)"
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on SceneUI.
         */
        @JvmStatic
        fun withScene(sceneUI: SceneUI, scene: Scene): SceneUI =
            SceneUI(scene, sceneUI.isSelectedState, sceneUI.isConnectedFlow, sceneUI.isCheckedFlow)
    }
}
