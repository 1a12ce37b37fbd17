package app.broker

/** The protocol chosen in the other broker form version's connection fields. */
typealias BrokerChoice = app.model.BrokerProtocol
