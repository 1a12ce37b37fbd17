/*
 * Comparator that sorts ascending when order is 0 and descending for any other value; for example,
 * comparing 1 with 2 gives a negative result at order 0 and a positive one at order 1. reversed
 * returns the shared instance for the opposite direction.
 */
package comparators

class NaturalOrderComparator<T : Comparable<T>>(val order: Int) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val i = order
        return when (i) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<T> {
        val i = order
        return when (i) {
            // The shared instances are typed over Comparable<Any>, so they are cast to the
            // caller's T.
            0 -> REVERSE_ORDER as Comparator<T>
            else -> NATURAL_ORDER as Comparator<T>
        }
    }

    companion object {
        @JvmField
        val NATURAL_ORDER = NaturalOrderComparator<Comparable<Any>>(0)

        @JvmField
        val REVERSE_ORDER = NaturalOrderComparator<Comparable<Any>>(1)
    }
}
