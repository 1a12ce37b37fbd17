package app.data

import kotlinx.coroutines.flow.Flow

/** The changes of one item. */
fun interface ItemWatcher {
    fun watch(item: Any?): Flow<Any?>
}
