/*
 * Records a clicked property as the selection in both the view model's id field and its observable
 * state.
 */
package ia

import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.DetailOfWidgetViewModel
import g9.WidgetPropertyUi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Makes the clicked property the selected one. */
class WidgetPropertyBlock(
    private val viewModel: DetailOfWidgetViewModel,
    private val property: WidgetPropertyUi,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // selectedId is the id that ChartCollectorBlock reads its series for.
        viewModel.selectedId = property.id
        viewModel.selectedState.value = property
    }
}
