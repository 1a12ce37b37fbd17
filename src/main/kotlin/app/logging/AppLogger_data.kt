package app.logging

/** `AppLogger.log.info(...)` as the repositories write it: the logger itself. */
val AppLogger.log: AppLogger get() = this
