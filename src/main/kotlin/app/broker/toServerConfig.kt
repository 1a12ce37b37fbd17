package app.broker

import app.connection.ServerConfig
import app.model.BrokerProtocol
import broker.ui.BrokerUI

/** The broker the form describes; without authentication no login or password is kept. */
internal fun BrokerUI.toServerConfig(): ServerConfig = ServerConfig(
    id = id,
    clientId = clientId.value.textFieldValue.text,
    protocol = BrokerProtocol.entries.firstOrNull { it.toString() == protocol.value.toString() } ?: BrokerProtocol.TCP,
    tls = selfSignedCert.value,
    url = url.value.textFieldValue.text.trim(),
    port = port.value.textFieldValue.text.toIntOrNull() ?: 0,
    name = name.value.textFieldValue.text.trim(),
    autoReconnect = autoConnect.value,
    login = if (auth.value) login.value.textFieldValue.text else "",
    pass = if (auth.value) pass.value.textFieldValue.text else "",
)
