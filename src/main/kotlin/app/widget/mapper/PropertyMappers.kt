package app.widget.mapper

import app.widget.property.WidgetProperty2
import widget.property.PropertyHolder

/** Maps a property to what a widget card shows of it. */
object PropertyMappers {
    /** The card shows the property itself (PropertyHolder is the property type). */
    fun toDisplayModel(property: WidgetProperty2): PropertyHolder = property
}
