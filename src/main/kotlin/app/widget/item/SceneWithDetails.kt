package app.widget.item

import app.data.entity.SceneEntity
import app.data.entity.WidgetGroup

/** A scene with its actions (each with the property it sets) and its group. */
data class SceneWithDetails(val scene: SceneEntity, val actions: List<SceneActionEntry>, val group: WidgetGroup?)
