package n2

/**
 * A row of PRAGMA foreign_key_list as Room reads it (Room's own ForeignKeyWithSequence is internal):
 * ordered by the key's id, then by its column's sequence.
 */
data class c_2(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<c_2> {
    override fun compareTo(other: c_2): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
