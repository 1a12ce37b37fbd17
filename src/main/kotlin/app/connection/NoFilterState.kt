/*
 * The state after the user's disconnect; its toString returns the object's name.
 */
package app.connection

object NoFilterState : ConnectionStatus() {
    override fun toString(): String = "NoFilterState"
}
