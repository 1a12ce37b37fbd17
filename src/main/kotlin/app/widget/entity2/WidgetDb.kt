package app.widget.entity2

/** The DAOs' spelling of the widget row. */
typealias WidgetDb = WidgetDB
