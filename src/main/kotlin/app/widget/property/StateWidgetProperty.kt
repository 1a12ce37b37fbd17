package app.widget.property

/** A property whose payloads are parsed into on/off states (boolean, button). */
sealed class StateWidgetProperty : WidgetProperty2()
