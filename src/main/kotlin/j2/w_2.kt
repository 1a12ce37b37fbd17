package j2

/** Room's RoomDatabase. */
typealias w_2 = androidx.room.RoomDatabase
