package app.broker

/** The port field. */
object PortObserver : FieldObserver
