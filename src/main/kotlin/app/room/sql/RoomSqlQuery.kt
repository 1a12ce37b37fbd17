package app.room.sql

/** Room's RoomSQLiteQuery. */
typealias RoomSqlQuery = androidx.room.RoomSQLiteQuery
