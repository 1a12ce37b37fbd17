package lk

import timber.log.Timber

/** The logger the Java view models reach as Logs.logger (Timber). */
object Logs {
    @JvmField val logger: Logs = this

    fun log(message: String) = Timber.d(message)
    fun logWarning(message: String) = Timber.w(message)
}
