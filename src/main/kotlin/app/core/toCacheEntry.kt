package app.core

import app.connection.ServerConfig
import app.data.entity.BrokerEntity

/** The broker row stored for this broker; `auth` is set when a login is given. */
fun ServerConfig.toCacheEntry(): BrokerEntity =
    BrokerEntity(id, clientId, protocol, tls, url, login.isNotEmpty(), port, name, login, pass, autoReconnect)
