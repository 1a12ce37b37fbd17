package app.scene

import androidx.compose.runtime.MutableState
import scene.model.Scene

/** A scene's row on a dashboard: the scene and whether its switch is on. */
class ItemRowState(val scene: Scene, val state: MutableState<Boolean>) : SceneListItem
