package app.log

import app.logging.AppLogger

/** The widget commands' log, handed on to AppLogger. */
object Logger2 {
    fun debug(message: String) = AppLogger.debug(message)
    fun info(message: String) = AppLogger.info(message)
    fun error(t: Throwable) = AppLogger.error(t)
}
