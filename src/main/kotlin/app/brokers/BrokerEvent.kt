package app.brokers

/** An event from the broker list screen, handled by BrokerViewModel.onEvent. */
abstract class BrokerEvent
