package app.group2

/** An event of the group list screen, handled by GroupListViewModel.onEvent5. */
interface ViewEvent

object BackEvent : ViewEvent
object CloseEvent : ViewEvent
data class GroupClick(val id: Long) : ViewEvent
data class GroupSelect(val id: Long) : ViewEvent
