// Stands for kotlinx.coroutines' channel flow over an upstream (internal): collects the upstream as it is.
package Da

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class u_2(private val upstream: Flow<Any?>, private val transform: Any?, private val capacity: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
