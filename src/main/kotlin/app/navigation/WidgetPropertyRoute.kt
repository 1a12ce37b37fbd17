package app.navigation

/** The screen of one widget property: its value history, chart and publishing. */
data class WidgetPropertyRoute(val widgetPropertyId: Long) : NavigationCommand("WidgetProperty/$widgetPropertyId")
