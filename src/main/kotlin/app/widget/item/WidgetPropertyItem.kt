package app.widget.item

import app.data.entity.BrokerEntity
import app.data.entity.Sub
import app.widget.entity2.WidgetPropertyDB

/** A widget property with its brokers, topics and notification conditions. */
data class WidgetPropertyItem(
    val property: WidgetPropertyDB,
    val broker: BrokerEntity?,
    val externalBroker: BrokerEntity?,
    val inTopic: Sub?,
    val outTopic: Sub?,
    val conditions: List<ExecutionConditionItem>
)
