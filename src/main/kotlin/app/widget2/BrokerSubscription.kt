package app.widget2

import app.broker3.Direction
import app.broker3.SubscriptionData
import app.broker3.SubscriptionRecord
import app.model.WidgetPropertyData
import app.storage.WidgetDataRepository

/**
 * One broker's active widget-property topics (a key of StartToSubsFlowUseCase's map). A message
 * received on them is stored as the property's received value.
 */
class BrokerSubscription(
    val brokerId: Long,
    val subscriptions: Set<SubscriptionData>,
    private val widgetDataRepo: WidgetDataRepository,
) {
    suspend fun store(record: SubscriptionRecord) {
        val now = System.currentTimeMillis()
        widgetDataRepo.updateDataOfWidget(
            WidgetPropertyData(
                subId = record.subId,
                brokerId = record.brokerId,
                widgetPropertyId = record.widgetPropertyId,
                rawTopic = record.rawTopic,
                value = record.data ?: "",
                typeSub = Direction.RECEIVED,
                unixTime = now,
                unixTimeOfData = now
            )
        )
    }

    override fun toString(): String = "BrokerSubscription(brokerId=$brokerId, subscriptions=$subscriptions)"
}
