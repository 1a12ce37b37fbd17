package app.room.util

/** The scene DAO's name for the IN (...) list helpers. */
typealias InQueryArgs = app.room.binder.StatementBinder
