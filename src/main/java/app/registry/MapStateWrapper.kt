/*
 * Single-argument function picked by kind: WRAP casts the value to Map<Any, Any> without a generic
 * check and wraps it in MapState, and IDENTITY passes the value through.
 */
package app.registry

@Suppress("UNCHECKED_CAST")
private class MapStateWrapper private constructor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> MapState(value as Map<Any, Any>) // WRAP
        else -> value // IDENTITY
    }

    companion object {
        val WRAP: MapStateWrapper = MapStateWrapper(0)
        val IDENTITY: MapStateWrapper = MapStateWrapper(1)
    }
}
