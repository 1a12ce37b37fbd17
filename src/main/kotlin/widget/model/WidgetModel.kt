package widget.model

/** The widget model under the name the scene action editor uses. */
typealias WidgetModel = app.widget.model.WidgetModel
