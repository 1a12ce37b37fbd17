package app.data.dao

/** The repositories' name for the DAO of `data_of_widget`. */
typealias DataOfWidgetDao = WidgetDao2
