package app.model

/** The entities' name for [PropertyType]. */
typealias WidgetPropertyType = PropertyType
