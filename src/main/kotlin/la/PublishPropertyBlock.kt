package la

import androidx.compose.ui.text.input.TextFieldValue
import app.widget4.publish
import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.property.DetailOfWidgetPropertyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Publishes the text for the property; a sent text clears the input, a failure is logged. */
class PublishPropertyBlock(
    private val viewModel: DetailOfWidgetPropertyViewModel,
    private val propertyId: Long,
    private val text: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mqttRepository.publisher.publish(propertyId, text)
            .onSuccess { viewModel.propertyState.value = TextFieldValue() }
            .onFailure { Timber.w(it) }
    }
}
