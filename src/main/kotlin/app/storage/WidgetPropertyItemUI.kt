package app.storage

/** A property as the screens take it (what UiUtils.toDivItem makes): its model of its type. */
typealias WidgetPropertyItemUI = app.widget.property.WidgetProperty2
