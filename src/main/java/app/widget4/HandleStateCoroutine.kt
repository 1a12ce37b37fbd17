/*
 * Sends a widget property and its visibility flag to the value handler or the command handler,
 * chosen by the property's runtime type.
 */
package app.widget4

import app.property.CommandWidgetProperty
import app.property.UnsupportedWidgetProperty
import app.property.ValueWidgetProperty
import widget.property.WidgetProperty

/**
 * Passes [property] to the handler for its type.
 */
suspend fun WidgetViewModel.handleState(property: WidgetProperty, visible: Boolean) {
  // A type not listed here throws NoWhenBranchMatchedException.
  when (property) {
    is ValueWidgetProperty -> valueHandler.handle(visible, property)
    is CommandWidgetProperty -> commandHandler.handle(visible, property)
    is UnsupportedWidgetProperty -> TODO()
    else -> throw NoWhenBranchMatchedException()
  }
}
