package app.navigation

/** The widget editor for a widget. */
data class EditWidgetRoute(val widgetId: Long) : NavigationCommand("EditWidget/$widgetId")

/** The widget editor for a new widget of the group (the broker is carried, the route takes the group). */
data class AddWidgetRoute(val groupId: Long, val brokerId: Long) : NavigationCommand("AddWidget/$groupId")
