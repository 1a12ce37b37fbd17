package terminal

import app.broker3.Direction

/**
 * A row of the terminal log: one message sent or received, with its topic and time (ms), or with
 * [status] set, a change of a broker's connection state.
 */
data class TerminalItem(
    val id: Long,
    val topic: String,
    val data: String,
    val direction: Direction,
    val time: Long,
    val status: Status? = null,
) {
    /** A broker's connection state as state_of_connect records it. */
    data class Status(val name: String, val connected: Boolean, val processing: Boolean, val message: String?)
}
