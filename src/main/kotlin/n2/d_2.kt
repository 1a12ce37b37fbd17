package n2

/** Room's index description. */
typealias d_2 = androidx.room.util.TableInfo.Index
