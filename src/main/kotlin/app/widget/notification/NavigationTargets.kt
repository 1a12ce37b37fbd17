package app.widget.notification

/** Where the condition editor goes once the condition is stored: back to the screen that opened it. */
object NavigationTargets {
    const val target = "back"
}
