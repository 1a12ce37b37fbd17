package app.logging

import timber.log.Timber

/**
 * The app's logger, imported by the first-commit files from many packages under this one name. Each
 * level hands on to Timber; logger, tree and instance are the same object for the callers that reach
 * it through them.
 */
object AppLogger {
    @JvmField val logger: AppLogger = this
    @JvmField val tree: AppLogger = this
    @JvmField val instance: AppLogger = this

    fun log(message: String) = Timber.d(message)
    fun d(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun logDebug(message: String) = Timber.d(message)
    fun verbose(message: String) = Timber.v(message)
    fun i(message: String) = Timber.i(message)
    fun info(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun warn(t: Throwable?, message: String? = null) = Timber.w(t, message)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable?, message: String? = null) = Timber.e(t, message)
    fun e(t: Throwable?, message: String? = null) = Timber.e(t, message)
    fun ex(t: Throwable?) = Timber.e(t)
    fun report(t: Throwable?, message: String? = null) = Timber.e(t, message)
}
