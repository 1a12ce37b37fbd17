package app.groups

/** The dashboard's scenes state with no scenes: the placeholder, or a progress message while contentVisible. */
data class GroupsPlaceholder(val contentVisible: Boolean) : MapHolder
