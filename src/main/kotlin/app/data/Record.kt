package app.data

/** A topic suggestion row, keyed by its topic. */
data class Record(val key: String)
