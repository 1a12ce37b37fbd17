package i8

import app.widget3.WidgetSaver

/** The widget settings the widget detail reads. */
class WidgetPreferences(val settings: WidgetSaver)
