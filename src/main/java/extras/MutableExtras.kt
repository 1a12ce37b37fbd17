/*
 * Copies the initial extras' values at construction, then get returns stored entries through an
 * unchecked cast.
 */
package extras

class MutableExtras(
    initialExtras: Extras = EmptyExtras.EMPTY
) : Extras() {

    init {
        values.putAll(initialExtras.values)
    }

    override fun <T : Any> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }
}
