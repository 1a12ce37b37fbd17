/*
 * Disconnected connection status carrying an optional error message, null when absent.
 */
package app.connection

data class DisconnectedState(
    val errorMessage: String? = null
) : ConnectionStatus() {
    override fun toString(): String = "Disconnected(errorMessage=$errorMessage)"
}
