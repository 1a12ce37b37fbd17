package app.broker

/** The authentication switch. */
object AuthToggle : ButtonType
