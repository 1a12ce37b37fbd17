package app.data.dao

/** The repositories' name for the DAO of `scene` (it also loads the scenes' groups). */
typealias WidgetGroupDao = WidgetRelationLoader
