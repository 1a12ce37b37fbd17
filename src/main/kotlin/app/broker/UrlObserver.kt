package app.broker

/** The host field. */
object UrlObserver : FieldObserver
