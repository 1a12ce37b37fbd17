package app.broker

import app.broker.mapping.toBrokerUi
import app.connection.ServerConfig
import broker.ui.BrokerUI

/** The editor's form model of this broker. */
internal fun ServerConfig.toBrokerUI(): BrokerUI = toBrokerUi()
