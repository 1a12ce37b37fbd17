package app.registry

/** The saveable-state holder's state: the restored values by key and the registries in use. */
internal class MapState(val base: Map<Any, Any>) {
    val entries: MutableMap<Any, Entry> = LinkedHashMap()

    /** A registry for one key; only an enabled one is saved. */
    class Entry(val key: Any, val registry: RegistryImpl, var enabled: Boolean = true)
}
