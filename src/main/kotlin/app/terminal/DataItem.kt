package app.terminal

/** A message received (INCOMING) or sent (OUTGOING) on [topic] at [time] (ms). */
data class DataItem(val topic: String, val payload: String, val time: Long, val type: Type) : TerminalItem {
    enum class Type { INCOMING, OUTGOING }
}
