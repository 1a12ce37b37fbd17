package app.broker

/** The client id field. */
object LogoutObserver : FieldObserver
