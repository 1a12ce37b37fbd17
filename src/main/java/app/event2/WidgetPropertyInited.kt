/*
 * Action delivering the WidgetProperty2 once initialisation has produced it.
 */
package app.event2

import app.widget.property.WidgetProperty2

data class WidgetPropertyInited(val widgetProperty: WidgetProperty2) : Action
