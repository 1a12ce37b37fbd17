/*
 * Zero-argument factory picked by kind: CREATE returns a new MapState over a fresh LinkedHashMap,
 * which keeps insertion order, and EMPTY returns null.
 */
package app.registry

import java.util.LinkedHashMap

private class MapStateSupplier private constructor(private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> MapState(LinkedHashMap()) // CREATE
        else -> null // EMPTY
    }

    companion object {
        val CREATE: MapStateSupplier = MapStateSupplier(0)
        val EMPTY: MapStateSupplier = MapStateSupplier(1)
    }
}
