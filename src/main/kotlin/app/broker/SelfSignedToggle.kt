package app.broker

/** The self-signed certificate switch. */
object SelfSignedToggle : ButtonType
