package app.widget5

import app.logging.AppLogger

/** warn with the message first, as loadWidgets calls it. */
fun AppLogger.warn(message: String, t: Throwable) = warn(t, message)
