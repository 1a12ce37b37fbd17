package app.brokers

/** A click on a broker row. */
data class BrokerClickEvent(val brokerId: Long) : BrokerEvent()
