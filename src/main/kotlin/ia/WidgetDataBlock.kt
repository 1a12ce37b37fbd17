package ia

import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.DetailOfWidgetViewModel
import g9.WidgetPropertyUi
import i8.WidgetStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the widget's name and its property in the view model's states while the widget is stored. */
class WidgetDataBlock(
    private val store: WidgetStore,
    private val viewModel: DetailOfWidgetViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.observe(viewModel.widgetId).collect { property ->
            viewModel.titleState.value = property?.name ?: ""
            viewModel.propertyListState.value = listOfNotNull(property?.let { WidgetPropertyUi(it.id, it.name) })
        }
    }
}
