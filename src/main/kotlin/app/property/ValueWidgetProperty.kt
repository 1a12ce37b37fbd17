package app.property

/** A property that shows a received value (text, numeric, image); the widget screen hands it to ValuePropertyHandler. */
interface ValueWidgetProperty
