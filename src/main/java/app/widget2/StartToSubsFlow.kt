/*
 * Turns the active widget properties of one MQTT broker into a stream of incoming messages,
 * subscribing to new topics as that list changes. With kind 0, invoke watches a Room query and
 * hands every distinct list to a kind 1 instance, which subscribes and forwards the client's
 * messages into the same collector. transformLatest cancels that inner collection whenever a newer
 * list arrives. The client's subscription set is read and replaced only while holding a lock on
 * the client.
 */
package app.widget2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.broker3.SubscriptionData as SubscriptionDescriptor
import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.core.TransformedFlow
import app.data.dao.WidgetQueryCallable
import app.data.relation.WidgetWithSub
import app.log.Logger2
import app.log.errorWithMessage
import app.model.value
import app.mqtt.MqttConnection
import app.widget.property.PropertyMessageFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class StartToSubsFlow(
    private val kind: Int,
    private val collector: FlowCollector<Any?>,
    private val useCase: StartToSubsFlowUseCase,
    private val client: MqttConnection
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(value: Any?) {
        // Any kind other than 0 casts value without a check, so it must be a list of
        // WidgetWithSub.
        when (kind) {
            0 -> flowWidgetWithSubByBroker()
            else -> subscribe(value as List<WidgetWithSub>)
        }
    }

    private suspend fun flowWidgetWithSubByBroker() {
        Logger2.debug("[StartToSubsFlowUseCase] connected mqttClient ${client.brokerConfig.url}")
        val widgetDao = useCase.widgetDataRepo.dataOfWidgetDao.database.dataOfWidgetDao()
        // Both placeholders are bound to the same broker id, so a row matches if either broker_id
        // or external_broker_id is this broker.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM widget_property \n            WHERE (broker_id = ? OR external_broker_id = ?) AND is_active=1",
            2
        )
        val brokerId = client.brokerConfig.id
        query.bindLong(1, brokerId)
        query.bindLong(2, brokerId)
        val tables = arrayOf("widget", "sub", "widget_property")
        // The flow runs the callable in a transaction and runs the query again whenever any of the
        // three tables changes.
        val rows = CoroutinesRoom.createFlow(widgetDao.database, true, tables, WidgetQueryCallable(widgetDao, query, 5))
        // The leading empty list makes the first subscribe call emit nothing. distinctUntilChanged
        // drops repeated queries that return an equal list.
        val widgets = TransformedFlow(rows, 13).distinctUntilChanged().onStart { emit(emptyList()) }
        Logger2.debug("flowWidgetWithSubByBroker brokerId = $brokerId")
        collector.emitAll(
            widgets.transformLatest<List<WidgetWithSub>, Any?> { value ->
                StartToSubsFlow(1, this, useCase, client).invoke(value)
            }
        )
    }

    private suspend fun subscribe(widgets: List<WidgetWithSub>) {
        Logger2.debug(
            "[StartToSubsFlowUseCase] try to subscribe " + client.brokerConfig.url +
                " count of widget properties:" + widgets.size
        )
        // Widgets whose sub value is empty are skipped, and the set merges widgets that map to
        // equal descriptors.
        val subscriptions = widgets
            .filter { it.sub.value.isNotEmpty() }
            .map { SubscriptionDescriptor(it.propertyId, it.sub.id, it.sub.value, it.qos) }
            .toSet()
        val resultFlow: Flow<Any?> = if (widgets.isEmpty()) {
            flow { }
        } else {
            val messages = synchronized(client) {
                Logger2.debug("\$${client.brokerConfig.url} subscribe($subscriptions)")
                // Example: the client holds (a, qos 0) and the new set is (a, qos 1) and (b, qos
                // 0). subtract keeps both, the topic filter drops a, and only b is subscribed.
                if (client.currentState() is ConnectedState) {
                    // only topics that no earlier subscription covers
                    val newSubscriptions = subscriptions.subtract(client.subscriptions).filter { candidate ->
                        client.subscriptions.firstOrNull { it.topic == candidate.topic } == null
                    }
                    // The full current set replaces the stored one, so topics of widgets that left
                    // the list drop out of it.
                    client.subscriptions = subscriptions
                    if (newSubscriptions.isNotEmpty()) {
                        val builder = StringBuilder()
                        builder.append(client.brokerConfig.url + " subscribe to newDataForSub topic:")
                        for (subscription in newSubscriptions) {
                            builder.append(
                                "\nwidgetId=" + subscription.widgetPropertyId + ", topic=" + subscription.topic +
                                    ",  qos=" + subscription.qos + ", "
                            )
                        }
                        Logger2.info(builder.toString())
                        // Topics are deduplicated, and each gets the highest qos among its
                        // descriptors, for example qos 0 and 2 give 2. qosArray keeps the same
                        // order as topics.
                        val topics = newSubscriptions.map { it.topic }.toSet().toTypedArray()
                        // one qos per topic, picked from the widgets sharing that topic
                        val qosList = topics.map { topic ->
                            newSubscriptions
                                .filter { it.topic == topic }
                                .map { it.qos.value }
                                .sortedWith(compareByDescending { it })
                                .first()
                        }
                        val qosArray = qosList.toIntArray()
                        val error = runCatching {
                            // waitForCompletion blocks while the lock is held, so other subscribe
                            // calls on this client wait for it.
                            client.mqttClient.subscribe(topics, qosArray).waitForCompletion()
                            Logger2.info("Subscribed: " + client.brokerConfig.url)
                        }.exceptionOrNull()
                        if (error != null) {
                            // With the stored set cleared, the next list treats every topic as new
                            // and retries it.
                            client.subscriptions = emptySet()
                            client.updateState(DisconnectedState(MqttConnection.describeError(error)))
                            Logger2.errorWithMessage(
                                error,
                                "failed to subscribe: " + client.brokerConfig.url +
                                    " isConnected=" + client.currentState().isConnected
                            )
                        }
                    } else {
                        Logger2.info(client.brokerConfig.url + " newDataForSub is empty")
                    }
                } else {
                    Logger2.info(client.brokerConfig.url + " is not connected")
                    client.updateState(DisconnectedState(null))
                }
                // The client's message source is returned in every branch, so collection goes on
                // even when the client is not connected.
                client.messages
            }
            PropertyMessageFlow(messages, 22, useCase)
        }
        collector.emitAll(resultFlow)
    }
}
