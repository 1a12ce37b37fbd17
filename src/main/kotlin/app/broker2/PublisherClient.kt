package app.broker2

import app.broker3.BrokerSessionManager
import app.broker3.Direction
import app.model.Qos
import app.model.WidgetPropertyData
import app.storage.WidgetDataRepository

/**
 * Publishes with a broker's session and keeps each message it sent in the terminal log (the sent
 * rows of data_of_widget). A failure comes back in the Result, and nothing is kept.
 */
class PublisherClient(private val sessions: BrokerSessionManager, private val log: WidgetDataRepository) {
    suspend fun publish(
        brokerId: Long,
        qos: Qos,
        topic: String,
        message: String,
        widgetPropertyId: Long,
        retained: Boolean,
        time: Long,
    ): Result<Unit> = sessions.getSession(brokerId).publish(topic, message, qos, retained).onSuccess {
        log.updateDataOfWidget(
            WidgetPropertyData(0, brokerId, widgetPropertyId, topic, message, Direction.SENT, unixTime = time, unixTimeOfData = time)
        )
    }
}
