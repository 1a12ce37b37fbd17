/*
 * Gives the latest value as a flow and the stored history as Paging pages, each from its own
 * repository.
 */
package app.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.storage.WidgetDataRepository
import app.widget3.getDataFlow
import kotlinx.coroutines.flow.Flow
import repository.WidgetPropertyDataRepository

/** A widget property's latest value and its stored values in pages. */
class HistoryRepository(
    private val data: WidgetDataRepository,
    private val pages: WidgetPropertyDataRepository,
) {
    fun observeValue(widgetId: Long) = data.getDataFlow(widgetId)

    /**
     * Pages load 50 rows at a time without placeholders, and Paging calls the lambda for a new
     * source whenever the current one is invalidated.
     */
    fun getHistory(propertyId: Long): Flow<PagingData<Any>> =
        Pager(PagingConfig(PAGE_SIZE, enablePlaceholders = false)) { pages.pagingSource(propertyId) }.flow

    private companion object {
        const val PAGE_SIZE = 50
    }
}
