package app.model

/** Transport of a broker; stored by name, see BrokerDao.protocolToString. */
enum class BrokerProtocol { TCP, SSL, WS, WSS }
