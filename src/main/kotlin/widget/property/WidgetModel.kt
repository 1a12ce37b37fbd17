package widget.property

/** The stored widget under the name the older widget editor's collector and view model use. */
typealias WidgetModel = app.entities.Widget
