package app.ui.content

/** A command that navigates to the given destination. */
class NavigateCommand(destination: Any?) : Command(destination)
