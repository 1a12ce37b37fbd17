package app.data.dao

/** The repositories' name for the DAO of `settings`. */
typealias SettingsDao = WidgetDao3
