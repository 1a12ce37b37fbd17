package app.model

import app.connection.ServerConfig

/** The broker as BrokerSaveJob stores it. */
typealias Broker = ServerConfig
