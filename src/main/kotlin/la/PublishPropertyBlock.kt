/*
 * Sends one text for one property through the view model's MQTT repository, as a block that a
 * coroutine scope runs.
 */
package la

import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.property.DetailOfWidgetPropertyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Publishes the text for the property through the view model's MQTT repository. */
class PublishPropertyBlock(
    private val viewModel: DetailOfWidgetPropertyViewModel,
    private val propertyId: Long,
    private val text: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; the publish runs in whichever coroutine invokes this
        // block.
        viewModel.mqttRepository.publish(propertyId, text, viewModel.propertyState)
    }
}
