package app.broker

/** The save button. */
object SaveButton : ButtonType
