package app.broker

/** The login field. */
object UsernameObserver : FieldObserver
