package app.model

/** Kind of a widget property; stored by name, see WidgetDao. */
enum class PropertyType { TEXT, BOOLEAN, SWITCH, BUTTON, NUMERIC, REGULATOR, URL_IMAGE, COORDINATE }
