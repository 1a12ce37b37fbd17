/*
 * Marks a connection attempt in progress; state_of_connect records it as processing.
 */
package app.connection

object Connecting : ConnectionStatus() {
    override fun toString(): String = "Connecting"
}
