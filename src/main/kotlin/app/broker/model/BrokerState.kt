package app.broker.model

/** A broker's connection state as the editor observes it; null before the broker is stored. */
data class BrokerState(val config: Any?)
