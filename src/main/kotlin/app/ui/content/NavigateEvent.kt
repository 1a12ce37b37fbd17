package app.ui.content

/** A navigation command to a route; a null route goes back. */
class NavigateEvent(route: Any?) : Command(route)
