package app.terminal

/** Any other event of the log, as its text. */
data class EventItem(val text: String) : TerminalItem
