package widgets

import app.widget.model.WidgetModel
import com.solderen.mqttclient.presentation.screen.widget.home.WidgetsViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Titles the list with the group of its widgets (none when it shows all of them). */
class ObserveWidgetsTask(private val viewModel: WidgetsViewModelImpl, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getState().collect { widgets ->
        if (!viewModel.isAllWidgets()) {
            viewModel.titleState.value = ((widgets as List<*>).firstOrNull() as? WidgetModel)?.group?.name ?: ""
        }
    }
}
