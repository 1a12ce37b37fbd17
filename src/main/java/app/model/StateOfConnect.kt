/*
 * One broker's connection status, with progress and connected flags and an optional cause.
 */
package app.model

data class StateOfConnect(
        val brokerId: Long,
        val brokerName: String,
        val processing: Boolean,
        val isConnected: Boolean,
        val cause: String?
)
