package app.support

/** Thrown when the app set ID's last used time can't be stored. */
class AppSetStorageException(message: String) : Exception(message)
