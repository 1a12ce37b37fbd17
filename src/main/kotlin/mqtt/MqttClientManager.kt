package mqtt

import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The brokers' sessions as the older host and subscription worker reach them: the saved brokers, each connected through its session. */
class MqttClientManager(val sessions: BrokerSessionManager) {
    val connectBrokersUseCase = ConnectBrokersUseCase(this)
}

class ConnectBrokersUseCase(manager: MqttClientManager) {
    val repository = BrokersSource(manager)
}

/** The saved brokers, again on each change of the broker table. */
class BrokersSource(private val manager: MqttClientManager) {
    fun getBrokers(): Flow<List<Broker>> =
        manager.sessions.brokerRepo.observeBrokers().map { configs -> configs.map { Broker(it, manager) } }
}

/** A saved broker; connect opens its session. */
class Broker(val config: ServerConfig, private val manager: MqttClientManager) {
    suspend fun connect(): Result<Unit> = manager.sessions.getSession(config.id).connect()
}

/** Hands each broker list on to the worker's collector. */
class ConnectBrokersCollector(
    private val downstream: FlowCollector<List<Broker>>,
    private val manager: MqttClientManager,
) : FlowCollector<List<Broker>> {
    override suspend fun emit(value: List<Broker>) = downstream.emit(value)
}
