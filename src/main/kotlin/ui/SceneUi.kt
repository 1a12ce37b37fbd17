package ui

import app.widget.model.GroupWithCount
import kotlinx.coroutines.flow.MutableStateFlow

/** A scene on the older widget list, after the widgets of its group. */
data class SceneUi(val scene: Scene, private val groupInfo: GroupWithCount, private val selected: MutableStateFlow<Boolean>) : WidgetItem {
    override fun groupInfo() = groupInfo
    override fun selected() = selected
    override fun order() = 0

    /** A stored scene with its group. */
    interface Scene {
        val id: Long
        val name: String
        val groupInfo: GroupWithCount
    }
}

fun sceneUiOf(scene: SceneUi.Scene, groupInfo: GroupWithCount, selected: MutableStateFlow<Boolean>) = SceneUi(scene, groupInfo, selected)
