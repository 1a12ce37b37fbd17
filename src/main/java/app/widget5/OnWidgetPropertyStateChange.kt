/*
 * Event carrying a widget property and its new checked state, which itemCheckedChange reads.
 */
package app.widget5

import widget.property.WidgetProperty

data class OnWidgetPropertyStateChange(
    val wp: WidgetProperty,
    val state: Boolean
) : IndexLambda()
