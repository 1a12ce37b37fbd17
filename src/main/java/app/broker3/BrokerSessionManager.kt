package app.broker3

import android.content.Context
import app.connection.ServerConfig
import app.logging.AppLogger
import app.model.StateOfConnect
import app.mqtt.MqttConnection
import app.mqtt.NetworkStateMonitor
import app.mqtt.ServiceHolder
import app.storage.BrokerGetById
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.SettingsRepository
import app.storage.StateOfConnectInserter
import app.connection.ConnectedState
import app.model.value
import app.mqtt.core.showNotification
import app.notification.PushNotificationData
import app.widget2.BrokerSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class BrokerSessionManager(
    val brokerRepo: BrokerRepository,
    private val stateOfConnectRepo: ConnectionRepository,
    private val settingsRepo: SettingsRepository,
    val sessionPolicy: ServiceHolder?,
    val networkStateFlow: NetworkStateMonitor,
    private val context: Context
) {

    /**
     * Null marks a cleared slot; getOrPut treats null as absent.
     */
    val sessions = HashMap<Long, MqttConnection?>()
    private val statusByBroker=HashMap<ServerConfig,StateOfConnect>()
    /**
     * Serialises getSession calls so concurrent callers share one cached session.
     */
    private val scope= Mutex()
    init {
        AppLogger.log(this.toString())
    }

    suspend fun setStatusBroker2(broker:ServerConfig,stateOfConnect:StateOfConnect){
        AppLogger.log("setStatusBroker(broker=$broker stateOfConnect=$stateOfConnect)")
        // Only changes are stored and persisted; repeating the current state does nothing.
        if(statusByBroker[broker]!=stateOfConnect) {
            statusByBroker[broker] = stateOfConnect
            withContext(stateOfConnectRepo.dispatcher) { StateOfConnectInserter(
                    stateOfConnect = stateOfConnect,
                    repository = stateOfConnectRepo).insert() }
        }
    }

    suspend fun createSession(brokerId:Long):MqttConnection{
        val broker= withContext(brokerRepo.dispatcher, BrokerGetById(brokerRepo, brokerId, null) as suspend CoroutineScope.() -> ServerConfig)
        // The callback's broker shadows the loaded one; status is kept per reported config.
        return MqttConnection(context, broker, settingsRepo, { broker, stateOfConnect ->
            setStatusBroker2(broker, stateOfConnect)
        }, sessionPolicy,networkStateFlow)
    }
    suspend fun getSession(brokerId:Long):MqttConnection{
        // Loaded before locking, so the repository read does not hold the mutex.
        val broker= withContext(brokerRepo.dispatcher, BrokerGetById(brokerRepo, brokerId, null) as suspend CoroutineScope.() -> ServerConfig)
        scope.lock()
        try{


            var connectionTest=sessions.getOrPut(brokerId){
                createSession(brokerId)
            }
            // A cached session for a changed broker config is dropped and rebuilt
            if(connectionTest!=null){
                // Compared with the config loaded before locking; the stale connection is
                // disconnected first.
                if(connectionTest.brokerConfig!=broker){
                    connectionTest.disconnect2()
                    sessions[brokerId]=null
                    connectionTest=null
                }
            }
            if(connectionTest==null){
                connectionTest=createSession(brokerId)
                sessions[brokerId]=connectionTest
            }
            return connectionTest
        }finally {
            scope.unlock()
        }
    }
    suspend fun removeSession(brokerId:Long){
        // A failing disconnect is swallowed so the entry is still removed.
        kotlin.runCatching {
            // dropped before its disconnect, so the subscriptions on it end at its next state
            sessions.remove(brokerId)?.disconnect2()
        }
    }


    /**
     * Connects the broker's session, subscribes its topics (one request per topic at the highest
     * qos asked for it) and stores every received value, posting the pushes that conditionsFlow
     * gives for its properties, until manualDisconnect drops the session. A failed
     * connect or subscribe throws.
     */
    suspend fun subscribe(subscription: BrokerSubscription, conditionsFlow: Flow<*>) {
        AppLogger.log("subscribe($subscription)")
        val session = getSession(subscription.brokerId)
        session.connect().getOrThrow()
        coroutineScope {
            // Collecting starts before the subscribe request, so retained messages are kept.
            val storing = launch(start = CoroutineStart.UNDISPATCHED) {
                session.messages.collect { record -> subscription.store(record as SubscriptionRecord) }
            }
            // The pushes of the conditions on this subscription's properties are posted as they come.
            val pushing = launch {
                val propertyIds = subscription.subscriptions.map { it.widgetPropertyId }
                conditionsFlow.collect { push -> if (push is PushNotificationData && push.id.toLong() in propertyIds) context.showNotification(push) }
            }
            // The topics that the session has not subscribed yet are subscribed, also on each connection, which
            // starts with no subscriptions (after a reconnection or the user's switching off and on); ends when
            // manualDisconnect drops the session.
            session.currentState.takeWhile { sessions[subscription.brokerId] === session }.collect { state ->
                if (state is ConnectedState) {
                    val topics = synchronized(session) {
                        val subscribed = session.subscriptions.map { it.topic }
                        session.subscriptions = subscription.subscriptions
                        subscription.subscriptions.map { it.topic }.distinct() - subscribed.toSet()
                    }
                    val qos = topics.map { topic -> subscription.subscriptions.filter { it.topic == topic }.maxOf { it.qos.value } }
                    if (topics.isNotEmpty()) session.mqttClient.subscribe(topics.toTypedArray(), qos.toIntArray()).waitForCompletion(5000L)
                }
            }
            storing.cancel()
            pushing.cancel()
        }
    }

    /** Disconnects and drops every session, which ends the running subscriptions. */
    suspend fun manualDisconnect() {
        AppLogger.log("manualDisconnect()")
        for (brokerId in sessions.keys.toList()) removeSession(brokerId)
    }

    /** Connects the broker's session again when it is not connected. */
    suspend fun reconnect(brokerId: Long): Result<Unit> = getSession(brokerId).connect()
}
