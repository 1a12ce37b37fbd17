// Stand-in for Coil's memory cache (not served): only the key that the merged cache code uses.
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
