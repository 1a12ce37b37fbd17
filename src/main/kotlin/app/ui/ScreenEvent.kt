package app.ui

import app.ui.content.Command

/** A command whose destination is something the screen shows over itself (a confirmation, a message). */
class ScreenEvent(destination: Any?) : Command(destination)
