package connection

/** A broker connection's state as the connection screen shows it. */
sealed class ConnectionState(val isConnected: Boolean)

/** The broker is connected. */
object Connected : ConnectionState(true)

/** The broker is not connected; [cause] is the error that ended the connection, if any. */
class Disconnected(val cause: Throwable?) : ConnectionState(false)
