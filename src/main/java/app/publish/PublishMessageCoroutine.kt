/*
 * Publishes the view model's current message text on the given topic through the broker identified
 * by uiState. The view model's QoS, retain copy, widget property id and the current time are
 * passed along. On success the message field is cleared and reset. On failure the error is logged
 * and a notice is posted. Loading ends in both cases.
 */
package app.publish

import androidx.compose.ui.text.input.TextFieldValue
import broker.ui.BrokerUI
import app.logging.AppLogger
import app.ui.content.BaseViewModel.Companion.resetMessage
import com.solderen.mqttclient.R
import com.solderen.mqttclient.domain.MqttClientDisconnectedException
import java.util.Date
import kotlinx.coroutines.CoroutineScope

internal class PublishMessageCoroutine(
    private val vmPublish: PublishViewModel,
    private val uiState: BrokerUI,
    private val topic: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vmPublish.publisher.publish(
            uiState.id,
            vmPublish.qos.value,
            topic,
            vmPublish.message.value.text,
            vmPublish.widgetPropertyId,
            vmPublish.retainCopy.value,
            Date().time,
        )
        // Failures come back inside the result rather than as a thrown exception.
        val exception = result.exceptionOrNull()
        if (exception == null) {
            vmPublish.messageState.value = TextFieldValue()
            resetMessage(vmPublish)
        } else {
            AppLogger.error(exception)
            val controller = vmPublish.infoHandler
            val notice = vmPublish.resources.getString(
                if (exception is MqttClientDisconnectedException) R.string.infoCheckHostNotAvailable else R.string.infoCannotPublish,
            )
            controller.postMessageText(notice)
        }
        vmPublish.isLoading.value = false
    }
}
