package app.sync

import kotlinx.coroutines.flow.Flow

/** The sync state of one item. */
fun interface SyncCoordinator {
    fun watch(item: Any?): Flow<Any?>
}
