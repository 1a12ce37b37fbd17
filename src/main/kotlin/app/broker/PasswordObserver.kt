package app.broker

/** The password field. */
object PasswordObserver : FieldObserver
