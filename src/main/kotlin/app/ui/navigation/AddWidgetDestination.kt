package app.ui.navigation

import app.navigation.NavigationCommand

/** The widget editor for a new widget of the group (the broker is carried, the route takes the group). */
data class AddWidgetDestination(val brokerId: Long, val groupId: Long) : NavigationCommand("AddWidget/$groupId")
