package app.ui

/** The buttons of a dialog's top bar. */
enum class TopBarAction { CANCEL, CONFIRM }
