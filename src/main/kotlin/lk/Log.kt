package lk

import app.logging.AppLogger

/** The logger the Java view models reach as Log.logger: the app's logger (Timber). */
object Log {
    @JvmField val logger: AppLogger = AppLogger
}
