/*
 * Singleton function object that returns the current wall-clock time in milliseconds on each call.
 */
package image

internal object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
