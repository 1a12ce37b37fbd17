package app.property

/** A property that sends commands (switch, button, regulator); the widget screen hands it to CommandPropertyHandler. */
interface CommandWidgetProperty
