package app.ui.routes

/** The property editor's route: the property to edit and the property the widget editor was opened with. */
data class PropertyRoute(val propertyId: Long, val widgetPropertyId: Long)
