package app.data.entity

import app.broker3.Direction

/** A row of `data_of_widget`: one message stored for a widget property. */
data class BrokerRecord(
    @JvmField val id: Long,
    @JvmField val subId: Long,
    @JvmField val stateOfConnectId: Long,
    @JvmField val rawTopic: String?,
    @JvmField val data: String,
    @JvmField val type: Direction,
    @JvmField val time: Long,
    @JvmField val timeOfData: Long,
    @JvmField val brokerId: Long,
    @JvmField val widgetPropertyId: Long
)
