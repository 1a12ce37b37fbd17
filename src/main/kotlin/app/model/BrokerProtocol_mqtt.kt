package app.model

/** The scheme of the server address that Paho takes for each protocol. */
val BrokerProtocol.scheme: String
    get() = when (this) {
        BrokerProtocol.TCP -> "tcp://"
        BrokerProtocol.SSL -> "ssl://"
        BrokerProtocol.WS -> "ws://"
        BrokerProtocol.WSS -> "wss://"
    }
