package app.model2

/** An entry with a row id and a name; its text form is the name. */
class NamedEntry(
    val rowId: Long = 0L,
    var name: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedEntry) return false
        if (rowId != other.rowId) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Equal entries share rowId and name, so their hashes match; the Int arithmetic wraps on
     * overflow.
     */
    override fun hashCode(): Int = (name.hashCode() + rowId.hashCode() * 31) * 31 + Int.MAX_VALUE

    override fun toString() = name
}
