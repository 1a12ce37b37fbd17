package collections

/**
 * The fixed maps that the generated Hilt code builds (worker factories, view-model keys): an
 * unmodifiable map in insertion order.
 */
object FixedMap {
    @JvmField val EMPTY: Map<Class<*>, Any> = emptyMap()

    /** Builds a map of [size] entries from alternating keys and values. */
    @JvmStatic
    fun <K, V> create(size: Int, keysAndValues: Array<Any?>, unused: Any?): Map<K, V> {
        val builder = FixedMapBuilder(size)
        for (i in 0 until size) {
            val key = keysAndValues[2 * i]
            val value = keysAndValues[2 * i + 1]
            Checks.checkEntryNotNull(key, value)
            builder.put(key as String, value!!)
        }
        @Suppress("UNCHECKED_CAST") return builder.build<V>() as Map<K, V>
    }
}

open class FixedMapBuilder(size: Int) {
    private val entries = LinkedHashMap<String, Any>(size)

    fun put(key: String, value: Any): FixedMapBuilder {
        Checks.checkEntryNotNull(key, value)
        entries[key] = value
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> build(): Map<String, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(entries)) as Map<String, V>
}

private typealias Checks = util.Checks
