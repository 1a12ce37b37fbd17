package h6


/** Room's DBUtil: [A] is foreignKeyCheck. */
object a_2 {
    @JvmStatic
    fun A(db: q2.b_2, tableName: String) = androidx.room.util.foreignKeyCheck(db.db, tableName)
}
