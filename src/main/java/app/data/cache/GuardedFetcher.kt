/*
 * Runs loader.loadAll() while holding a permit from the shared semaphore, which caps concurrent
 * loads; cancelling the caller interrupts the blocking load.
 */
package app.data.cache

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import mapping.MapperOptions

class GuardedFetcher(
    private val loader: BrokerDao,
    private val repository: MapperOptions,
    private val lock: Semaphore,
) {
    suspend fun fetch(): BrokerConverters = lock.withPermit {
        runInterruptible { loader.loadAll() }
    }
}
