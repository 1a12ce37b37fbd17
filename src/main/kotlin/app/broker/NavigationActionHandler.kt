package app.broker

/** Gets the id of a group created in the editor, when a caller waits for it. */
fun interface NavigationActionHandler {
    fun withMillis(id: Long)
}
