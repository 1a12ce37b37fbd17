package app.widget.state

import app.widget.model.WidgetModel

/** The widget's title and layout under the names the other version's widget kinds (Single/Multi/EmptyWidgetUI) read. */
val WidgetModel.label: String get() = name

/** No layout resource of its own, as ModelWidgetUI. */
val WidgetModel.layoutRes: Int get() = 0
