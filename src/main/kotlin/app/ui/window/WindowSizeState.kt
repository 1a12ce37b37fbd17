package app.ui.window

/** How wide the window is laid out. */
enum class WindowSizeState { COMPACT, MEDIUM, EXPANDED }
