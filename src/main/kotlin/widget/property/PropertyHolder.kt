package widget.property

/** The widget property a scene action is set on, under the name the action editor uses. */
typealias PropertyHolder = app.widget.property.WidgetProperty2
