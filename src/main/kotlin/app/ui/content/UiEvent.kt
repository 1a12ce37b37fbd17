package app.ui.content

/** A message a view model posts to its screen through its events. */
class UiEvent(message: Any?) : Command(message)
