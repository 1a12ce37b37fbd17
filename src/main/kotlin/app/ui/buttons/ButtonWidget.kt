package app.ui.buttons

/** The buttons of a list's control bar. */
enum class ButtonWidget { Select, Remove, Cancel, Add, Close, None, Back }
