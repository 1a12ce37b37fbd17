package app.storage

import app.data.entity.WidgetGroup
import app.model2.NamedEntry

/** Maps a stored widget group to the group the screens show (its id and name). */
object SceneUiHelpers {
    @JvmStatic
    fun toPlacement(group: WidgetGroup?): NamedEntry? = group?.let { NamedEntry(it.id, it.name) }
}
