package app.settings

import app.brokers2.EditedWidget

/** The widget variants the older widget editor offers for a widget: the widget itself. */
class SettingsRepository {
    fun getWidgets(widget: EditedWidget): List<EditedWidget> = listOf(widget)
}
