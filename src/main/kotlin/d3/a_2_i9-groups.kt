// Another member of the merged statics d3.a_2: i is Room's RoomSQLiteQuery.acquire (argument count first).
package d3

import androidx.room.RoomSQLiteQuery

fun a_2.i(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
