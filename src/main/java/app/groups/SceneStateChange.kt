/*
 * Intent asking to switch a scene on or off.
 */
package app.groups

import app.scene.ItemRowState

data class OnSceneStateChange(val sceneUI: ItemRowState, val state: Boolean): GroupIntent()
