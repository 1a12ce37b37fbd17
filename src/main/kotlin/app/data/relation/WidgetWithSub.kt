package app.data.relation

import app.data.entity.Sub
import app.model.Qos

/** An active widget property with its in topic and the quality of service it is subscribed with. */
data class WidgetWithSub(val widgetId: Long, val propertyId: Long, val sub: Sub, val qos: Qos)
