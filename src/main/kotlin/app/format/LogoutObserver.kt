package app.format

/** A date-time format that app.time.FormatterHolder holds (kotlinx-datetime internals; nothing reads it). */
class LogoutObserver
