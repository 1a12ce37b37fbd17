package app.broker

/** The name field. */
object ThemeObserver : FieldObserver
