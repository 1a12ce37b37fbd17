package app.log

/** The app logger under the name the publish console uses. */
typealias AppLogger = app.logging.AppLogger
