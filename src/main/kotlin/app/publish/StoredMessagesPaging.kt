/*
 * Feeds the statistics log from data_of_widget through Paging 3. connect picks the
 * WidgetDataRepository out of the helper's three slots and builds a Pager. The Pager's source runs
 * raw LIMIT/OFFSET queries on that repository's DAO database. Each row is read column by column
 * into a BrokerRecord, then turned into a PropertyModel by ClosingHelper.toValue.
 */
package app.publish

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.sqlite.db.SimpleSQLiteQuery
import app.common.ClosingHelper
import app.core.ComponentHelper
import app.data.dao.WidgetDao2
import app.data.entity.BrokerRecord
import app.model.PropertyModel
import app.storage.WidgetDataRepository
import kotlinx.coroutines.flow.Flow

/** Every stored message of every property, newest first, in pages of 1000 (the statistics screen's log). */
internal fun ComponentHelper.connect(): Flow<PagingData<PropertyModel>> {
    // first() throws NoSuchElementException when none of the three slots holds a
    // WidgetDataRepository.
    val data = listOf(first, second, third).filterIsInstance<WidgetDataRepository>().first()
    return Pager(PagingConfig(1000, enablePlaceholders = false)) { StoredMessagesSource(data.dataOfWidgetDao) }.flow
}

/** Pages of data_of_widget by offset; a refresh starts again from the newest. */
private class StoredMessagesSource(private val dao: WidgetDao2) : PagingSource<Int, PropertyModel>() {
    override fun getRefreshKey(state: PagingState<Int, PropertyModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PropertyModel> {
        val offset = params.key ?: 0
        val query = SimpleSQLiteQuery(
            "SELECT * FROM data_of_widget ORDER BY time DESC LIMIT ? OFFSET ?",
            arrayOf<Any?>(params.loadSize, offset),
        )
        val rows = ArrayList<PropertyModel>()
        // use closes the cursor even if getColumnIndexOrThrow throws on a missing column.
        dao.database.query(query).use { c ->
            while (c.moveToNext()) {
                // Arguments go in BrokerRecord's constructor order, the same column order that
                // EntityStatements.dataOfWidget writes.
                val record = BrokerRecord(
                    c.getLong(c.getColumnIndexOrThrow("id")),
                    c.getLong(c.getColumnIndexOrThrow("sub_id")),
                    c.getLong(c.getColumnIndexOrThrow("state_of_connect_id")),
                    c.getString(c.getColumnIndexOrThrow("raw_topic")),
                    c.getString(c.getColumnIndexOrThrow("data")),
                    WidgetDao2.stringToDirection(c.getString(c.getColumnIndexOrThrow("type_sub"))),
                    c.getLong(c.getColumnIndexOrThrow("time")),
                    c.getLong(c.getColumnIndexOrThrow("time_of_data")),
                    c.getLong(c.getColumnIndexOrThrow("broker_id")),
                    c.getLong(c.getColumnIndexOrThrow("widget_property_id")),
                )
                rows.add(ClosingHelper.toValue(record))
            }
        }
        // Example: loadSize 1000 at offset 2500 gives prev 1500; at offset 500, maxOf clamps prev
        // to 0 instead of -500.
        val prev = if (offset == 0) null else maxOf(0, offset - params.loadSize)
        // The first load asks for 3000 rows, Paging's default of three page sizes. With 2500 rows
        // stored, the short page sets next to null; otherwise next is 3000.
        val next = if (rows.size < params.loadSize) null else offset + rows.size
        return LoadResult.Page(rows, prev, next)
    }
}
