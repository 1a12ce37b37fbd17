package model

import app.model.Icon2
import scene.model.SceneAction

/**
 * The scene of the other scene editor version (`screen/scene/add/AddSceneViewModel.java`): its name, ON
 * and OFF icons and colours, actions (the running actions), group id and active flag, each field
 * written in place by that view model.
 */
data class Scene(
    @JvmField val id: Long,
    @JvmField var name: String,
    @JvmField var onIcon: Icon2,
    @JvmField var offIcon: Icon2,
    @JvmField var onColor: Int,
    @JvmField var offColor: Int,
    @JvmField val actions: List<SceneAction>,
    @JvmField val groupId: Long,
    @JvmField val isActive: Boolean,
) {
    fun withOnIcon(icon: Icon2) = copy(onIcon = icon)

    fun withOffIcon(icon: Icon2) = copy(offIcon = icon)

    fun withOnColor(argb: Int) = copy(onColor = argb)

    fun withOffColor(argb: Int) = copy(offColor = argb)
}
