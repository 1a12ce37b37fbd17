package app.storage

import app.model.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A settings flow mapped by kind: 5 turns the stored theme name into its [ThemeMode]. */
class SyncStatusFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { value ->
        collector.emit(
            when (kind) {
                5 -> ThemeMode.valueOf(value as String)
                else -> value
            }
        )
    }
}
