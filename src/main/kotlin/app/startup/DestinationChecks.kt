package app.startup

import app.broker2.BrokerWidgetStore
import app.logging.AppLogger
import app.storage.observeBrokers
import kotlinx.coroutines.flow.first

/**
 * Checks the broker ids that sessions are held for against the broker table: after a restore a
 * session may name a broker that no longer exists. Returns those ids and logs them.
 */
suspend fun BrokerWidgetStore.validateSocUntypedDestinations(brokerIds: List<Long>): List<Long> {
    val known = brokerRepo.brokerDao.observeBrokers().first().map { it.id }.toSet()
    val missing = brokerIds.filter { it !in known }
    if (missing.isNotEmpty()) AppLogger.warn("sessions without a broker: $missing")
    return missing
}
