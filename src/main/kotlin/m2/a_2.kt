/*
 * Wraps a Room query for limit/offset paging. One function counts its rows with COUNT(*) over it.
 * Another loads one page by wrapping it in LIMIT and OFFSET. Both bind the source query's
 * arguments first and any extra numbers after them, and each built query is released after use
 * even when the read fails.
 */
package m2

import android.database.Cursor
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Room-paging's limit/offset helpers (room-paging is not on the class path): [a] the result of an
 * invalidated load, [a] (function) one page of [query], [b] the row count of [query].
 */
object a_2 {
    @JvmField val a: LoadResult<Int, Any> = LoadResult.Invalid()

    @JvmStatic
    fun a(params: LoadParams<Int>, query: RoomSQLiteQuery, db: RoomDatabase, itemCount: Int, convertRows: (Cursor) -> List<Any>): LoadResult<Int, Any> {
        val key = params.key ?: 0
        // A prepend near the start is cut short so pages don't overlap: key 10 with load size 30
        // loads only 10 rows, from offset 0.
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val page = withArgs("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", query, limit.toLong(), offset.toLong())
        val data = try {
            db.query(page, null).use(convertRows)
        } finally {
            page.release()
        }
        val next = offset + data.size
        // There is no next key once a page comes back short or reaches the row count.
        val nextKey = if (data.isEmpty() || data.size < limit || next >= itemCount) null else next
        val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
        // The offset is passed as itemsBefore and the rows past this page as itemsAfter, floored
        // at zero.
        return LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, itemCount - next))
    }

    @JvmStatic
    fun b(query: RoomSQLiteQuery, db: RoomDatabase): Int {
        val count = withArgs("SELECT COUNT(*) FROM ( ${query.sql} )", query)
        return try {
            db.query(count, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } finally {
            count.release()
        }
    }

    private fun withArgs(sql: String, source: RoomSQLiteQuery, vararg extra: Long): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(sql, source.argCount + extra.size)
        query.copyArgumentsFrom(source)
        // Extra values are bound after the source query's arguments, whose indices start at 1.
        extra.forEachIndexed { i, value -> query.bindLong(source.argCount + i + 1, value) }
        return query
    }
}
