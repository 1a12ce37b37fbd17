package app.data.entity

import app.connection.ServerConfig
import app.model.BrokerProtocol

/** A row of `broker` (columns in table order). */
data class BrokerEntity(
    @JvmField val id: Long,
    @JvmField val clientId: String,
    @JvmField val protocol: BrokerProtocol,
    @JvmField val selfSignedCert: Boolean,
    @JvmField val url: String,
    @JvmField val auth: Boolean,
    @JvmField val port: Int,
    @JvmField val name: String,
    @JvmField val login: String,
    @JvmField val pass: String,
    @JvmField val autoConnect: Boolean
) {
    /** The broker the app works with (the self-signed-certificate flag is its `tls`). */
    fun toDomain(): ServerConfig =
        ServerConfig(id, clientId, protocol, selfSignedCert, url, port, name, autoConnect, login, pass)
}
