package app.log

import app.logging.AppLogger

/** Logs [message] as an error with its throwable. */
fun Logger2.errorWithMessage(t: Throwable, message: String) = AppLogger.error(t, message)
