package app.data.dao

/** The repositories' name of the widget_property DAO ([WidgetDao] at schema v46). */
typealias WidgetPropertyDao = WidgetDao
