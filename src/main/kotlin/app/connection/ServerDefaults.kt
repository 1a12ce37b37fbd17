/*
 * Holds default broker settings; the default protocol is TCP.
 */
package app.connection

import app.model.BrokerProtocol

object ServerDefaults {
    val protocol = BrokerProtocol.TCP
}
