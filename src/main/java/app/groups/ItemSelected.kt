/*
 * Intent raised when a scene item row becomes selected.
 */
package app.groups

import app.scene.ItemRowState

data class OnItemSelected(val item: ItemRowState): GroupIntent()
