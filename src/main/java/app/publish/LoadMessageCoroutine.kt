/*
 * Fills the publish form from a stored message looked up by id: the topic, the retain flag and the
 * broker, with the broker first bound to its tracked connection state.
 */
package app.publish

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.content.TitledText
import kotlinx.coroutines.CoroutineScope
import app.mqtt.core.s_2

internal class LoadMessageCoroutine(
    private val vmPublish: PublishViewModel,
    private val messageId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = vmPublish.menuGroupHolder.n(messageId)
        vmPublish.publishState.value = TitledText(
            TextFieldValue(if (message.hasTopicOut()) message.topicOut.value else message.topicIn.value),
            2,
        )
        vmPublish.retainState.value = message.isRetained()
        val broker = message.broker
        // Binding must happen before the broker is wrapped for the broker state.
        broker.bindState(vmPublish.brokerConnections.stateFor(broker.id))
        vmPublish.brokerState.value = s_2.k(broker)
    }
}
