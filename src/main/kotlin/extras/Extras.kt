package extras

/** Values by typed key, as creation extras keep them. */
abstract class Extras {
    val values: MutableMap<Key<*>, Any?> = LinkedHashMap()

    abstract fun <T : Any> get(key: Key<T>): T?

    interface Key<T : Any>
}
