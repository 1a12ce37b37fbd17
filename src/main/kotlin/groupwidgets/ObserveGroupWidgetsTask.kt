/*
 * Collects the view model's state until cancelled and retitles the screen from each emitted list's
 * first widget.
 */
package groupwidgets

import app.widget.model.WidgetModel
import com.solderen.mqttclient.presentation.screen.groups.WidgetsOfGroupViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Titles a group's widget list with the group's name, from its first widget. */
class ObserveGroupWidgetsTask(private val viewModel: WidgetsOfGroupViewModelImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * An empty list, or a first item that is no WidgetModel, leaves the title unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getState().collect { widgets ->
        ((widgets as List<*>).firstOrNull() as? WidgetModel)?.let { (viewModel.titleState as androidx.compose.runtime.MutableState<String>).value = it.group.name }
    }
}
