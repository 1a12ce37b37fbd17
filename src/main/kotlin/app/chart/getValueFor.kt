package app.chart

import widget.property.WidgetProperty

/** A received value as a chart's y: its number (trimmed, as the widget screen's chart reads it), 0 where it is none. */
fun WidgetProperty.getValueFor(value: String): Float = value.trim().toFloatOrNull() ?: 0f
