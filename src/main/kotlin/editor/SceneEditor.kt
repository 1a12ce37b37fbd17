package editor

import ui.SceneUi

/** Turns the older widget list's scenes on and off. */
interface SceneEditor {
    suspend fun setEnabled(scene: SceneUi, enabled: Boolean)
}
