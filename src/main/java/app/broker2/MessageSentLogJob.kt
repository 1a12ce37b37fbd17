/*
 * Publishes one widget message through the session of the widget's broker, using the widget's QoS
 * and retain settings. Only when the publish succeeds does it log a message_sent analytics event
 * and pass the message, with its sentAt and windowEnd times, to the helper.
 */
package app.broker2

import android.os.Bundle
import app.core.ProjectContext
import app.logging.AppLogger
import app.widget.property.WidgetProperty

class MessageSentLogJob(
    private val widgetProperty: WidgetProperty,
    private val projectContext: ProjectContext,
    private val topic: String,
    private val messageId: String,
    private val sentAt: Long,
    private val windowEnd: Long,
) {
    suspend fun invokeSuspend(): Result<Unit> {
        val brokerId = widgetProperty.getBroker().id
        val client = projectContext.dependencies.getSession(brokerId)
        val res = client.publish2(topic, messageId, widgetProperty.getQos(), widgetProperty.isRetained())
        if (res.isSuccess) {
            val bundle = Bundle()
            // The flag is stored as the text true or false.
            bundle.putString("topicOutEnabled", widgetProperty.isTopicOutEnabled().toString())
            projectContext.analytics.firebaseAnalytics.logEvent("message_sent", bundle)
            projectContext.helper.publishMessage(
                topic,
                messageId,
                sentAt,
                brokerId,
                widgetProperty.getTimeJsonPath(),
                windowEnd,
            )
        }
        // The result is logged and returned whether or not the publish succeeded.
        AppLogger.d("res=$res")
        return res
    }
}
