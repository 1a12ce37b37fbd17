package app.storage

/** One stored connection state with its broker. */
suspend fun ConnectionRepository.getStateOfConnection(id: Long) = StateOfConnectLoader(this, id).load()
