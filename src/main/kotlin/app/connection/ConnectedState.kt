/*
 * Marks a broker connection as established; isConnected is true only here.
 */
package app.connection

object ConnectedState : ConnectionStatus() {
    override fun toString(): String = "ConnectedState"
}
