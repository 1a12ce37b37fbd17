package app.scene

import widget.model.WidgetModel

/** The widget's properties, which a scene action picks from. */
val WidgetModel.items get() = properties
