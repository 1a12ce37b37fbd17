package app.properties

/** A stored widget property under the name the older widget editor uses. */
typealias WidgetProperty = app.widget.property.WidgetProperty2
