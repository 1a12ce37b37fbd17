package app.core

import app.broker3.Direction
import app.model.WidgetPropertyData
import app.storage.WidgetDataRepository

/** Records a message sent on a property's topic as the property's latest value (the helper's value store). */
suspend fun ComponentHelper.publishMessage(topic: String, value: String, subId: Long, brokerId: Long, widgetPropertyId: Long, time: Long) =
    listOf(first, second, third).filterIsInstance<WidgetDataRepository>().first().updateDataOfWidget(
        WidgetPropertyData(subId, brokerId, widgetPropertyId, topic, value, Direction.SENT, unixTime = time, unixTimeOfData = time))
