package z7

import app.layout.WidgetStateFactory

/** Makes a widget screen's input state. */
class WidgetStateProvider(val factory: WidgetStateFactory)
