package app.mqtt.core

import broker.ui.ProtocolType

object ProtocolUtils {
    /** The TLS protocols, for which the editor offers accepting a self-signed certificate. */
    fun requiresCertificate(type: ProtocolType): Boolean = type == ProtocolType.SSL || type == ProtocolType.WSS
}
