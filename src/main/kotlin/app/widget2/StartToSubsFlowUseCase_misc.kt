package app.widget2

import app.broker3.SubscriptionData
import app.client.MqttClientEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The active topics of [entry]'s broker, as they change. */
fun StartToSubsFlowUseCase.subscribe(entry: MqttClientEntry): Flow<Set<SubscriptionData>> =
    invoke().map { byBroker -> byBroker.entries.firstOrNull { it.key.brokerId == entry.brokerId }?.value.orEmpty() }
