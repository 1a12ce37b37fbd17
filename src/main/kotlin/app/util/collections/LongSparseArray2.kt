package app.util.collections

import androidx.collection.LongSparseArray

/**
 * androidx.collection.LongSparseArray as the relation loaders use it: built with `(null)`, with
 * put(value, key), getOrNull, and the obfuscated members h (isEmpty), l (size), d (containsKey),
 * j (put, value first) and e (get).
 */
open class LongSparseArray2<E>(@Suppress("UNUSED_PARAMETER") unused: Any? = null) : LongSparseArray<E>() {
    fun put(value: E, key: Long) = put(key, value)

    fun getOrNull(key: Long): E? = get(key)

    fun h(): Boolean = isEmpty()

    fun l(): Int = size()

    fun d(key: Long): Boolean = containsKey(key)

    fun j(value: E, key: Long) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    fun e(key: Long): E = get(key) as E
}
