package app.widget.item

import app.data.entity.SceneActionValue

/** A scene action with the widget property it sets. */
class SceneActionEntry {
    lateinit var actionValue: SceneActionValue
    lateinit var widgetProperty: WidgetPropertyItem
}
