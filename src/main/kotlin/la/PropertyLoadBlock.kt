/*
 * Runs as a block in a coroutine scope and copies each list of the property's values that the
 * repository emits into the view model's list state.
 */
package la

import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.property.DetailOfWidgetPropertyViewModel
import j8.ChartStateProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import z7.PropertyRepository

/** Keeps the property's stored values, newest first, in the view model's list state. */
class PropertyLoadBlock(
    private val chartStateProvider: ChartStateProvider,
    private val viewModel: DetailOfWidgetPropertyViewModel,
    private val repository: PropertyRepository,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes, so the scope's cancellation is what stops
        // the updates.
        repository.observeValues(viewModel.widgetPropertyId).collect { viewModel.propertyListState.value = it }
    }
}
