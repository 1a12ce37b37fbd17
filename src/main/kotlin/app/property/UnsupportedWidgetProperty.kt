package app.property

/** A property of a type the widget screen has no handler for. */
interface UnsupportedWidgetProperty
