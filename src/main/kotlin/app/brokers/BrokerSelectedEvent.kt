package app.brokers

/** A long press on a broker row: the broker joins the selection. */
data class BrokerSelectedEvent(val brokerId: Long) : BrokerEvent()
