/*
 * Holds one broker connection's settings plus observable runtime state for it. Arguments become
 * read-only properties, except the mutable clientId, and address, autoConnect and password are
 * derived from them. equals and hashCode cover only the thirteen settings, never connectionState
 * or lastError.
 */
package app.connection

import app.flow.ObservableState
import app.flow.ObservableValue
import app.flow.observableOf
import app.model.BrokerProtocol
import app.model.scheme
import java.util.UUID

/**
 * Without an explicit clientId, each instance gets android_dashboard_ plus the first five
 * characters of a fresh random UUID.
 */
class ServerConfig(
    val id: Long = 0,
    var clientId: String = "android_dashboard_${UUID.randomUUID().toString().substring(0, 5)}",
    protocol: BrokerProtocol = ServerDefaults.protocol,
    tls: Boolean = false,
    url: String = "",
    port: Int = 0,
    name: String,
    autoReconnect: Boolean = false,
    login: String = "",
    pass: String = "",
    cleanSession: Boolean = true,
    keepAlive: Int = 0,
    timeoutMillis: Long = -1L
) {
    val protocol = protocol
    val tls = tls
    /**
     * Built from the protocol's scheme, then url, a colon and port: url "host" with port 1883 ends
     * in "host:1883". tls is not consulted.
     */
    val address: String
        get() = (protocol.scheme + url) + ":" + port.toString()
    val url = url
    val port = port
    val name = name
    val autoReconnect = autoReconnect
    val autoConnect: Boolean
        get() = autoReconnect

    /**
     * Starts as a DisconnectedState with no error message.
     */
    var connectionState: ObservableState<ConnectionStatus> = observableOf(DisconnectedState())
    /**
     * Starts as a null value, and only this class can replace the holder.
     */
    var lastError: ObservableValue<Error?> = observableOf(null)
        private set

    val login = login
    val pass = pass
    val password: String
        get() = pass

    val cleanSession = cleanSession
    val keepAlive = keepAlive
    val timeoutMillis = timeoutMillis

    /**
     * Passes every setting to the constructor, so the copy gets new observables rather than
     * sharing this one's state.
     */
    fun copy(
        id: Long = this.id,
        clientId: String = this.clientId,
        protocol: BrokerProtocol = this.protocol,
        tls: Boolean = this.tls,
        url: String = this.url,
        port: Int = this.port,
        name: String = this.name,
        autoReconnect: Boolean = this.autoReconnect,
        login: String = this.login,
        pass: String = this.pass,
        cleanSession: Boolean = this.cleanSession,
        keepAlive: Int = this.keepAlive,
        timeoutMillis: Long = this.timeoutMillis
    ) = ServerConfig(id, clientId, protocol, tls, url, port, name, autoReconnect, login, pass, cleanSession, keepAlive, timeoutMillis)

    /**
     * Returns just the name, so printing a config shows no other field.
     */
    override fun toString(): String = name

    /**
     * Returns true at once for the same object, otherwise compares each setting in turn, so a copy
     * equals its source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerConfig) return false

        if (id != other.id) return false
        if (clientId != other.clientId) return false
        if (protocol != other.protocol) return false
        if (tls != other.tls) return false
        if (url != other.url) return false
        if (port != other.port) return false
        if (name != other.name) return false
        if (autoReconnect != other.autoReconnect) return false
        if (login != other.login) return false
        if (pass != other.pass) return false
        if (cleanSession != other.cleanSession) return false
        if (keepAlive != other.keepAlive) return false
        if (timeoutMillis != other.timeoutMillis) return false

        return true
    }

    /**
     * Folds the same thirteen settings with multiplier 31, keeping equal configs' hashes equal;
     * Int fields are added directly.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + protocol.hashCode()
        result = 31 * result + tls.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + port
        result = 31 * result + name.hashCode()
        result = 31 * result + autoReconnect.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + pass.hashCode()
        result = 31 * result + cleanSession.hashCode()
        result = 31 * result + keepAlive
        result = 31 * result + timeoutMillis.hashCode()
        return result
    }
}
