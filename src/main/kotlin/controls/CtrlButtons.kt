package controls

/** The control buttons of the older list screens' selection bar and top bar. */
enum class CtrlButtons { EDIT, REMOVE, CANCEL, ADD, BACKGROUND_CLICK, COPY, BACK }
