package broker.ui

import app.model.BrokerProtocol

/** The protocols the broker editor offers. */
typealias ProtocolType = BrokerProtocol
