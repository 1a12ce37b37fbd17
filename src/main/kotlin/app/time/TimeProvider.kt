package app.time

/** A clock: now() in milliseconds. */
interface TimeProvider {
    fun now(): Long
}
