/*
 * Log entry holding a broker's connection state at a given Unix time.
 */
package app.model

data class LogConnectingBroker(
        override val unixTime: Long,
        val stateOfConnect: StateOfConnect
) : PropertyModel
