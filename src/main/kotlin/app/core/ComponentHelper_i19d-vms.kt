package app.core

import app.storage.ConnectionRepository

/** The broker connections of the helper made with a ConnectionRepository. */
val ComponentHelper.connectionRepository: ConnectionRepository
    get() = listOf(first, second, third).filterIsInstance<ConnectionRepository>().first()
