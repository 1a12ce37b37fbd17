package app.widget.notification

import app.flow.ConnectedFlow
import app.notification.NotificationExecutionConditions
import app.widget.property.WidgetProperty2

/** A notification condition with its widget property and the property's data flow, as PropertyChangeCollector pairs them. */
data class BrokerConverters(
    val dataFlow: ConnectedFlow,
    val conditions: NotificationExecutionConditions,
    val widgetPropertyId: Long,
    val property: WidgetProperty2,
)
