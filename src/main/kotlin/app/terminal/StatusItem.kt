package app.terminal

/** A change of a broker's connection status, as its text. */
data class StatusItem(val text: String) : TerminalItem
