package app.ui.buttons

/** The list bars' control button, as the broker list names it. */
typealias ButtonWidget = app.ui.content.ButtonWidget
