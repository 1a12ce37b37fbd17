package app.navigation

/** Back to the previous screen. */
object NavigateBack

/** The editor of one group. */
data class ShowGroupEditor(val groupId: Long)

/** The widgets of one group. */
data class ShowGroupDetails(val groupId: Long)
