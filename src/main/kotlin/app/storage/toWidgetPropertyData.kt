package app.storage

import app.data.entity.BrokerRecord
import app.model.WidgetPropertyData

/** The widget property's value that this data_of_widget row stores. */
fun BrokerRecord.toWidgetPropertyData() = WidgetPropertyData(
    subId = subId, brokerId = brokerId, widgetPropertyId = widgetPropertyId, rawTopic = rawTopic ?: "", value = data,
    typeSub = type, unixTime = time, unixTimeOfData = timeOfData
)
