package i8

import app.widget3.WidgetSaver

/** The widget settings the property screen reads. */
class PropertyPreferences(val settings: WidgetSaver)
