package app.widget.entity2

/** The DAOs' spelling of the widget_property row. */
typealias WidgetPropertyDb = WidgetPropertyDB
