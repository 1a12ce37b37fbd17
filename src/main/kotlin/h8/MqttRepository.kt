package h8

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.widget2.MessagePublisher
import app.widget4.publish
import timber.log.Timber

/** Publishes a widget property's text to its broker. */
class MqttRepository(val publisher: MessagePublisher) {
    /** A sent text clears [input]; a failure is logged and the text stays. */
    suspend fun publish(propertyId: Long, text: String, input: MutableState<Any?>) {
        publisher.publish(propertyId, text)
            .onSuccess { input.value = TextFieldValue() }
            .onFailure { Timber.w(it) }
    }
}
