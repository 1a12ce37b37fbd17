package widget.property

/** Whether the text is a command timeout in milliseconds (empty means 0). */
fun timeoutValue(text: String): Boolean = text.isEmpty() || text.toIntOrNull() != null
