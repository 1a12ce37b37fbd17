package app.navigation

/** The property editor of a widget's property. */
data class WidgetPropertyEditRoute(val widgetId: Long, val widgetPropertyId: Long)
