package app.broker

/** The editor's back button. */
object BackItemClick : Event
