/*
 * Intent raised when a scene item row is clicked.
 */
package app.groups

import app.scene.ItemRowState

data class OnItemClick(val item: ItemRowState): GroupIntent()
