package app.data

import app.provider.SourceProvider

/** Combines each value of its source with a list of items. */
interface ItemRepository {
    val sourceProvider: SourceProvider

    suspend fun combine(value: Any?, items: List<*>): Any?
}
