package app.data.entity

/** A row of `sub`: a topic by id. */
data class Sub(@JvmField val id: Long, @JvmField val value: String)
