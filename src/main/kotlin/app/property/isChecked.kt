package app.property

import widget.property.WidgetProperty

/** Whether the received value is the property's "on" value. */
fun isChecked(property: WidgetProperty, data: String?): Boolean = data.equals("on", ignoreCase = true) || data == "1" || data == "true"
