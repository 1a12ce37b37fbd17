package domain

import data.ConnectionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Connects a broker's session for the older connect step; a failed attempt's message is the latest error. */
class BrokerConnector(private val connections: ConnectionManager) {
    private val error = MutableStateFlow<String?>(null)
    val latestError: StateFlow<String?> = error

    suspend fun connect(brokerId: Long, enabled: Boolean) {
        error.value = connections.connect(brokerId, enabled).exceptionOrNull()?.let { it.localizedMessage ?: it.toString() }
    }
}
