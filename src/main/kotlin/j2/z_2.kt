package j2

/** Room's RoomSQLiteQuery. */
typealias z_2 = androidx.room.RoomSQLiteQuery
