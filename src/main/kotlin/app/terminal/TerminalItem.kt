package app.terminal

/** A row of the terminal log: a message (DataItem), a connection status (StatusItem) or an event (EventItem). */
sealed interface TerminalItem
