package domain

import app.storage.GroupOfWidgetRepository

/** Opens a widget of a group's list, by the app's route. */
class GroupNavigator {
    fun widgetRoute(widgetId: Long) = "EditWidget/$widgetId"
}

/** The groups, as the other version's widgets-of-group list holds them. */
class GroupStateStore(val groups: GroupOfWidgetRepository)
