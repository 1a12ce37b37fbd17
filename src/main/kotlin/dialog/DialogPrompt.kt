package dialog

/** A question the action dialog shows before it goes on. */
data class DialogPrompt(val title: String, val message: String)
