// Joins the obfuscated name of kotlinx.coroutines' flow that skips the first values of its upstream (drop).
package Da

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

class H_2(upstream: Flow<*>, count: Int) : Flow<Any?> {
    private val dropped: Flow<Any?> = upstream.drop(count)

    override suspend fun collect(collector: FlowCollector<Any?>) = dropped.collect(collector)
}
