package broker

import app.broker2.saveBroker
import app.connection.ServerConfig

/** Stores a broker's connection settings for the older broker editor. */
class ConnectionRepository(private val brokers: app.storage.BrokerRepository) {
    suspend fun save(config: ServerConfig): Long = brokers.brokerDao.saveBroker(config)
}

/** The app settings the older broker editor reads. */
class SettingsRepository(val settings: app.storage.SettingsRepository)
