package app.broker

/** An event of the broker editor, handled by BrokerViewModel.onEvent. */
interface Event
