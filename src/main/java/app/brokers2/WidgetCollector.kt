/*
 * Writes values from the group flow and the widget flow into the edit view model's state. Groups
 * switch to the main dispatcher and run SelectGroupJob, while a widget stores its model, UI form,
 * first title and group index. Each path reads what the other stored, so whichever arrives later
 * sets the right index.
 */
package app.brokers2

import androidx.compose.ui.text.input.TextFieldValue
import app.logging.AppLogger
import app.mapping.toGroupUi
import app.model2.NamedEntry
import app.ui.InputFieldState
import app.widget.mapping.toWidgetUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import widget.property.WidgetModel

// kind 0 receives the list of groups, any other kind receives a single widget
class WidgetCollector(
    private val viewModel: WidgetEditViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    suspend fun emitWidget(widget: WidgetModel) {
        AppLogger.i("collected Widget: $widget")
        viewModel.widget = widget
        val current = widget.toWidgetUi()
        viewModel.updateCurrentWidget(current)
        // The title is filled only while it is still null, so later emissions of the widget leave
        // the edited text alone.
        if (viewModel.titleState.value == null) {
            viewModel.titleState.value = InputFieldState(TextFieldValue(text = current.model().title))
        }
        // indexOf gives -1 when groups have not loaded yet or the widget's group is not among
        // them, which leaves no group selected.
        val index = viewModel.groupSelectionState.value.groups.indexOf(widget.group.toGroupUi())
        viewModel.groupSelectionState.value =
            viewModel.groupSelectionState.value.copy(selectedGroupIdx = index)
        if (!viewModel.isWidgetLoaded) {
            viewModel.isWidgetLoaded = true
        }
        viewModel.onWidgetCollected()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = value as List<NamedEntry>
                withContext(Dispatchers.Main) {
                    SelectGroupJob(groups, viewModel).run()
                }
            }
            else -> emitWidget(value as WidgetModel)
        }
    }
}
