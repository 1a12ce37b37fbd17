// Joins the obfuscated name of kotlinx.coroutines' Flow.collect as the decompiled broker files call it (b).
package app.brokers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)
