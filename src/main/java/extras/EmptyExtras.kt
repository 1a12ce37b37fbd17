/*
 * An Extras whose get returns null for every key, shared as EMPTY.
 */
package extras

class EmptyExtras : Extras() {

    override fun <T : Any> get(key: Extras.Key<T>): T? = null

    companion object {
        @JvmField
        val EMPTY = EmptyExtras()
    }
}
