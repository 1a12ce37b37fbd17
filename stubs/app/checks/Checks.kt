// Stand-in for Google Play services' argument checks (not served): a null argument fails.
package app.checks

object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = requireNotNull(value)
}
