package app.event2

import app.ui.content.Command

/** A navigation command sent on a screen's navigation events. */
typealias NavigationEvent = Command
