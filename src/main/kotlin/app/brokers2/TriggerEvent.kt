package app.brokers2

/**
 * A one-off signal with no data: its arrival is the whole event.
 */
object TriggerEvent
