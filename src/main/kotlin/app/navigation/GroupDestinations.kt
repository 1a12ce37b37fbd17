package app.navigation

/** Back to the previous screen. */
object NavigateBack

/** The editor of one group (0: a new group). */
data class ShowGroupEditor(val groupId: Long) : NavigationCommand("EditGroup/$groupId")

/** The widgets of one group. */
data class ShowGroupDetails(val groupId: Long) : NavigationCommand("WidgetsOfGroup/$groupId")
