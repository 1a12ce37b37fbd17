/*
 * Runs one of two jobs, chosen by which constructor built the object. One job assigns an icon into
 * a W_2 holder. The other calls reader.a repeatedly and always ends with connection.a, passing
 * error codes that record how the loop ended.
 */
package app.widget.edit

import U.W_2
import app.model.Icon2
import java.io.IOException

/**
 * Kind 0 stores the chosen icon in its state holder; kind 1 reads frames until the
 * peer stops sending them, then closes the connection with codes telling how reading ended.
 */
class ProcessRunnable : () -> Unit {
    /**
     * 0 selects the icon assignment and 1 selects the reading loop; invoke treats any value other
     * than 0 as the loop.
     */
    private val kind: Int
    private val source: Any
    private val target: Any

    constructor(icon: Icon2, iconState: W_2<Icon2>) {
        kind = 0
        source = icon
        target = iconState
    }

    constructor(connection: nb.n_2, reader: nb.r_2) {
        kind = 1
        target = connection
        source = reader
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as W_2<Icon2>).value = source as Icon2
            else -> {
                val connection = target as nb.n_2
                val reader = source as nb.r_2
                var connectionErrorCode = nb.a_2.INTERNAL_ERROR
                var streamErrorCode = nb.a_2.INTERNAL_ERROR
                var exception: IOException? = null
                try {
                    // The first call passes true. A false result throws an IOException, so the
                    // catch block sets PROTOCOL_ERROR for both codes.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Loops until the call returns false. A normal end gives NO_ERROR for the
                    // connection and CANCEL for streams.
                    while (reader.a(false, this)) {
                    }
                    connectionErrorCode = nb.a_2.NO_ERROR
                    streamErrorCode = nb.a_2.CANCEL
                } catch (e: IOException) {
                    exception = e
                    connectionErrorCode = nb.a_2.PROTOCOL_ERROR
                    streamErrorCode = nb.a_2.PROTOCOL_ERROR
                } finally {
                    connection.a(connectionErrorCode, streamErrorCode, exception)
                    hb.a_2.b(reader)
                }
            }
        }
    }
}
