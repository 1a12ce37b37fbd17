/*
 * Publishes text for a widget; on success the input field is cleared, and on failure a localized
 * error message is posted to the dialog bus.
 */
package app.widget4

import androidx.compose.ui.text.input.TextFieldValue
import com.solderen.mqttclient.R
import com.solderen.mqttclient.domain.MqttClientDisconnectedException
import timber.log.Timber

/**
 * Publishes [text] for [widgetId]; clears the input on success, otherwise shows an error message.
 */
suspend fun WidgetViewModel.runPublish(widgetId: Long, text: String) {
  val result = publisher.publish(widgetId, text)
  if (result.isSuccess) {
    uiState.value = TextFieldValue()
  } else {
    val error = result.exceptionOrNull()
    // A disconnected client logs a warning and gets the broker access message; any other error is
    // logged at debug level with the publish failure message.
    val messageId = when (error) {
      is MqttClientDisconnectedException -> {
        Timber.w(error)
        R.string.dialog_drawer_message_broker_access_error
      }

      else -> {
        Timber.d(error)
        R.string.dialog_message_mqtt_publish_failure
      }
    }
    val errorMessage = resources.getString(messageId)
    infoHandler.postMessageText(errorMessage)
  }
}
