package app.support

import androidx.collection.LongSparseArray
import app.util.collections.LongSparseArray2
import r.o_2

/**
 * Room's RelationUtil.recursiveFetchLongSparseArray: loads a relation map of more than 999 keys in
 * chunks, handing each chunk to the loader as the map type it takes. The DAOs call it by several
 * names.
 */
object ProgressContent {
    fun <V> recursiveFetch(map: o_2<V>, isRelationCollection: Boolean, fetch: (o_2<V>) -> Unit) =
        inChunks(map, isRelationCollection, { o_2() }, fetch)

    @JvmStatic
    fun <V> runInChunks(map: LongSparseArray2<V>, isRelationCollection: Boolean, fetch: (LongSparseArray2<V>) -> Unit) =
        inChunks(map, isRelationCollection, { o_2() }, fetch)

    @JvmStatic
    fun <V> loadInChunks(map: LongSparseArray2<V>, isRelationCollection: Boolean, fetch: (LongSparseArray2<V>) -> Unit) =
        runInChunks(map, isRelationCollection, fetch)

    @JvmStatic
    fun <V> fetchInChunks(map: LongSparseArray2<V>, isRelationCollection: Boolean, fetch: (LongSparseArray2<V>) -> Unit) =
        runInChunks(map, isRelationCollection, fetch)

    @JvmStatic
    fun <V> longPressDown(map: LongSparseArray2<V>, isRelationCollection: Boolean, fetch: (LongSparseArray2<V>) -> Unit) =
        runInChunks(map, isRelationCollection, fetch)

    private fun <V, M : LongSparseArray2<V>> inChunks(map: LongSparseArray<V>, isRelationCollection: Boolean, create: () -> M, fetch: (M) -> Unit) =
        androidx.room.util.recursiveFetchLongSparseArray(map, isRelationCollection) { chunk: LongSparseArray<V> ->
            val keys = create().apply { putAll(chunk) }
            fetch(keys)
            chunk.putAll(keys)
        }
}
