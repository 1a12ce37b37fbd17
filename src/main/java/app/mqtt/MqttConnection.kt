/*
 * Wraps one broker's MQTT client: connect options come from the server config, and connect,
 * disconnect, publish and unsubscribe drive the client while the status lives in a state flow.
 * Every status change passes through setState, which also stops retries on ConnectedState or
 * NoFilterState, clears subscriptions when not connected and reports a StateOfConnect to
 * eventHandler. A failed connect with autoReconnect on starts a coroutine that retries every 30
 * seconds. The reconnecting flag keeps that loop's own connect calls from cancelling it, and
 * userDisconnected, set by disconnect and cleared by connect, stops the retrying.
 */
package app.mqtt

import android.app.NotificationManager
import android.content.Context
import app.client.MqttConnectionManager
import app.connection.ConnectedState
import app.connection.Connecting
import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.NoFilterState
import app.connection.ServerConfig
import app.model.StateOfConnect
import app.logging.AppLogger
import app.model.BrokerProtocol
import app.model.Qos
import app.model.value
import app.storage.SettingsRepository
import app.broker3.SubscriptionData
import com.solderen.mqttclient.domain.MqttClientDisconnectedException
import java.security.SecureRandom
import javax.net.ssl.SSLContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttConnection(
    context: Context,
    val brokerConfig: ServerConfig,
    settingsRepo: SettingsRepository,
    val eventHandler: suspend (ServerConfig, StateOfConnect) -> Unit,
    serviceHolder: ServiceHolder?,
    networkStateFlow: NetworkStateMonitor,
) {
    companion object {
        /**
         * For an MqttException with the client-exception reason code, the text is its message
         * plus, when a cause exists, a newline and the cause's message. Other MqttExceptions give
         * their message, with null becoming an empty string. Any other throwable gives its
         * toString, and null gives an empty string.
         */
        fun getErrorMessage(ex: Throwable?): String {
            return if (ex is MqttException) {
                val message = if (ex.reasonCode == MqttException.REASON_CODE_CLIENT_EXCEPTION.toInt()) {
                    ex.localizedMessage + (ex.cause?.let { "\n" + it.localizedMessage } ?: "")
                } else ex.localizedMessage
                message ?: ""
            } else {
                ex?.toString() ?: ""
            }
        }

        fun describeError(ex: Throwable?): String = getErrorMessage(ex)
    }

    var reconnecting = false
    var userDisconnected = false
    /**
     * Holds the running retry loop, or null. setState nulls it on ConnectedState or NoFilterState,
     * and connect's failure path starts a loop only while it is null.
     */
    private var reconnectCo: Job? = null

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val autoReconnect = brokerConfig.autoReconnect

    val commandChannel = Channel<Any>(Channel.BUFFERED)

    var subscriptions: Set<SubscriptionData> = emptySet()

    /**
     * The SupervisorJob keeps one failing child, such as an eventHandler call, from cancelling the
     * others, including the retry loop; uncaught exceptions are only logged as warnings.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            AppLogger.tree.warn(throwable)
        }
    )

    val isEnabled = true

    /**
     * Starts as DisconnectedState(null), the only state from which connect attempts a connection;
     * inside this class only setState writes it.
     */
    private val connectState = MutableStateFlow<ConnectionStatus>(DisconnectedState(null))
    private val mutableLatest = MutableStateFlow<Any?>(null)
    val latest = mutableLatest
    val currentState = connectState
    /** The same flows under the names that BrokerClientController and its jobs read. */
    val stateSnapshot get() = connectState
    val resultRef get() = latest

    val mqttClient = MqttConnectionManager(context, brokerConfig.id, brokerConfig.clientId)

    private val connectOptions = MqttConnectOptions()

    val currentStateOfConnect: ConnectionStatus
        get() = connectState.value

    init {
        AppLogger.tree.debug("init $this")
        mqttClient.callbacks.add(MqttCallbackHandler(this))
        connectOptions.serverURIs = arrayOf(brokerConfig.address)

        // With a null or empty login, neither user name nor password is sent, even when a password
        // is configured.
        if (!brokerConfig.login.isNullOrEmpty()) {
            connectOptions.userName = brokerConfig.login
            // the setter stores its own copy of the array
            connectOptions.password = brokerConfig.password.toCharArray()
        }
        // TLS is set up only when the protocol is SSL or WSS and the tls flag is on. Passing null
        // managers to init makes the context use the platform's default key and trust managers.
        if ((brokerConfig.protocol == BrokerProtocol.SSL || brokerConfig.protocol == BrokerProtocol.WSS) && brokerConfig.tls) {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, SecureRandom())
            val socketFactory = sslContext.socketFactory
            connectOptions.socketFactory = socketFactory
        }
    }

    /**
     * Returns success at once when already connected, and a failure while Connecting or
     * NoFilterState, which disconnect sets. From DisconnectedState it sets Connecting, blocks on
     * attemptConnect and returns that result. Example: the broker is unreachable, autoReconnect is
     * on and no loop is running; the state becomes DisconnectedState with the error text, a retry
     * loop starts and the failure is returned.
     */
    fun connect(): Result<Unit> {
        AppLogger.tree.debug("${brokerConfig.name} connect()")
        userDisconnected = false
        return when (connectState.value) {
            ConnectedState -> Result.success(Unit)
            Connecting, NoFilterState -> Result.failure(
                RuntimeException("Not valid state of broker for connect: ${connectState.value}")
            )
            is DisconnectedState -> {
                // A direct call drops any waiting retry loop so that it cannot race this attempt;
                // the loop's own call leaves it running.
                if (!reconnecting) {
                    reconnectCo?.cancel()
                    reconnectCo = null
                }
                setState(Connecting)
                AppLogger.tree.info("${brokerConfig.name} connecting...")
                attemptConnect()
                    .onSuccess {
                        AppLogger.tree.info("${brokerConfig.name} connected!")
                        setState(ConnectedState)
                    }
                    .onFailure { ex ->
                        AppLogger.tree.info(
                            "${brokerConfig.name} connection " +
                                    "failure ${brokerConfig.name} $ex"
                        )

                        setState(DisconnectedState(getErrorMessage(ex)))

                        // Inside the loop, reconnectCo is the loop's own job, so no second loop
                        // starts. After a direct call it was nulled above, so a new loop starts
                        // here.
                        if (autoReconnect && reconnectCo == null && !userDisconnected) {
                            reconnect()
                        }
                        subscriptions = emptySet()
                    }
            }
        }
    }

    /**
     * Cancels retries; NoFilterState also nulls the job through setState. The client is
     * disconnected, waiting at most one second, only if it reports a connection. On any throwable
     * the error is reported and the state falls back to DisconnectedState(null), from which
     * connect can try again.
     */
    fun disconnect(): Result<Unit> {
        AppLogger.tree.debug("${brokerConfig.name} disconnect()")
        userDisconnected = true
        reconnectCo?.cancel()
        setState(NoFilterState)
        notificationManager.cancel(506)
        return try {
            AppLogger.tree.debug(
                "${brokerConfig.name} disconnect() disconnect().waitForCompletion() pahoMqttClient.isConnected:${mqttClient.isConnected}"
            )
            if (mqttClient.isConnected) {
                val disconnectToken = mqttClient.disconnect()
                disconnectToken.waitForCompletion(1000L)
            }
            AppLogger.tree.info("broker ${brokerConfig.name} disconnected")
            subscriptions = emptySet()
            Result.success(Unit)
        } catch (e: Throwable) {
            AppLogger.tree.report(e, brokerConfig.name)
            setState(DisconnectedState(null))
            Result.failure(e)
        }
    }

    /**
     * Fails with MqttClientDisconnectedException unless the state is ConnectedState. Otherwise the
     * UTF-8 payload is sent on the IO dispatcher, and any throwable becomes a failed Result.
     */
    suspend fun publish(
        topic: String,
        msg: String,
        qos: Qos,
        retained: Boolean
    ): Result<Unit> {
        AppLogger.tree.debug("publish(topic=$topic, msg=$msg, qos=$qos, retained=$retained)")
        if (currentStateOfConnect != ConnectedState) {
            AppLogger.tree.info("publish fail (broker not Connected) t=$topic, m=$msg, q=$qos, r=$retained")
            return Result.failure(MqttClientDisconnectedException())
        }
        return try {
            val encodedMessage = MqttMessage()
            encodedMessage.payload = msg.toByteArray()
            // values above 2 are lowered to 2, negative ones are rejected by the setter
            encodedMessage.qos = qos.value.coerceAtMost(2)
            encodedMessage.isRetained = retained

            AppLogger.tree.info("publish t=$topic, m=$msg, q=$qos, r=$retained")

            withContext(Dispatchers.IO) {
                mqttClient.publish(topic, encodedMessage)
            }
            AppLogger.tree.info("publish onSuccess: ($topic) - $msg")
            Result.success(Unit)
        } catch (e: Throwable) {
            AppLogger.tree.error(e, "publish Failed")
            Result.failure(e)
        }
    }

    /**
     * Starts a loop only when no loop job is active; a finished previous job is cancelled and
     * joined first, which returns at once. Each pass calls connect and stops on ConnectedState,
     * otherwise it waits 30 seconds. Example: with the broker down, attempts start about every 30
     * seconds, plus up to 5 seconds of blocking in attemptConnect.
     */
    fun reconnect() {
        AppLogger.tree.info(" ${brokerConfig.name} reconnect()")
        val previousJob = reconnectCo
        if (previousJob == null || !previousJob.isActive) {
            previousJob?.cancel()
            reconnectCo = scope.launch {
                previousJob?.join()
                val reconnectInterval = 30L

                while (isActive && !userDisconnected) {
                    // the loop's own attempt must not cancel the loop
                    reconnecting = true
                    connect()
                    reconnecting = false

                    // A successful connect has already cancelled this job through setState; the
                    // break ends the loop without waiting for the delay to notice that.
                    if (currentStateOfConnect is ConnectedState) break

                    AppLogger.tree.info("${brokerConfig.name} not connected, wait $reconnectInterval and will reconnect")
                    delay(reconnectInterval * 1000)
                }
            }
        }
    }

    fun setState(status: ConnectionStatus) {
        AppLogger.tree.info(
            "${brokerConfig.name} setStateOfConnect(${status.javaClass.simpleName} ${
                (status as? DisconnectedState)?.errorMessage?.let { "cause:$it" }
            })"
        )
        connectState.value = status
        val isConnected = status is ConnectedState
        if (isConnected || status is NoFilterState) {
            reconnectCo?.cancel()
            reconnectCo = null
        }
        if (!isConnected) {
            subscriptions = emptySet()
        }
        // Each change launches its own coroutine, so the caller never waits for eventHandler, and
        // two quick changes may reach it in either order.
        scope.launch {
            eventHandler(brokerConfig, status.toStateOfConnect(brokerConfig))
        }
    }

    /**
     * Blocks the calling thread for up to 5000 ms. Exceptions become a failed Result, while
     * throwables that are not Exceptions still propagate.
     */
    fun attemptConnect(): Result<Unit> {
        AppLogger.tree.info("tryConnect() ${brokerConfig.name}")
        return try {
            mqttClient.connect(connectOptions).waitForCompletion(5000L)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Removes the first subscription with the given widget property id; an unknown id only logs.
     * Example: two widgets share topic a/b. Removing the first keeps the broker subscription, and
     * removing the second sends the unsubscribe. A failing unsubscribe is logged, and the local
     * removal stays.
     */
    fun unsubscribe(widgetPropertyId: Long) {
        val subscription = subscriptions.firstOrNull {
            it.widgetPropertyId == widgetPropertyId
        }
        val topicToUnsubscribe: String? = subscription?.topic
        AppLogger.tree.debug("${brokerConfig.name} unsubscribe widgetPropertyId=$widgetPropertyId, topic=${topicToUnsubscribe ?: "not found"}")
        topicToUnsubscribe?.let { topic ->
            val remaining = subscriptions.toMutableSet()
            remaining.remove(subscription)
            subscriptions = remaining
            try {
                if (mqttClient.isConnected) {
                    // the topic stays subscribed while another widget still uses it
                    if (remaining.none { it.topic == topic }) {
                        mqttClient.unsubscribe(topic)
                    }
                }
            } catch (e: Throwable) {
                AppLogger.tree.warn(e)
            } finally {
                AppLogger.tree.info("${brokerConfig.name} remove=$subscription")
                AppLogger.tree.info("${brokerConfig.name} currentDataForSub contains it: ${subscriptions.contains(subscription)}")
            }
        }
    }

    // The names that callers use for the members above; each record goes to one receiver.
    val messages = commandChannel.receiveAsFlow()

    /**
     * Without this name, the property's setter would compile to setState(ConnectionStatus) and
     * clash with the setState function.
     */
    @set:JvmName("setStateValue")
    var state: ConnectionStatus
        get() = connectState.value
        set(value) = setState(value)

    var reconnectJob: Job?
        get() = reconnectCo
        set(value) {
            reconnectCo = value
        }

    fun currentState(): ConnectionStatus = connectState.value

    /** The time of the next reconnect attempt while reconnectCoroutine waits for it, else null. */
    val connectionState = MutableStateFlow<Long?>(null)
    val initialized get() = !userDisconnected

    fun updateState(status: ConnectionStatus) = setState(status)

    fun connect2(): Result<Unit> = connect()

    fun disconnect2(): Result<Unit> = disconnect()

    fun reconnect2() = reconnect()

    suspend fun publish2(topic: String, msg: String, qos: Qos, retained: Boolean): Result<Unit> =
        publish(topic, msg, qos, retained)
}
