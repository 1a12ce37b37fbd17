/*
 * Reads a required widget property id from saved state, starts the repository's controller in
 * viewModelScope, and then launches the load of that property, exposing the controller store's
 * state. onCleared cancels the controller's two jobs and sets them to null.
 */
package app.property

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ConditionRepository
import app.logging.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetPropertyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val reducer: ConditionRepository
) : ViewModel() {

    val propertyId: Long

    val mappedFlow : Flow<Unit>

    val stateFlow : StateFlow<*>

    init {
        // A missing or null id stops construction with IllegalArgumentException before any flow is
        // read or any job is started.
        val id = savedStateHandle.get<Long>("widget_property_id") ?:
        throw IllegalArgumentException(
            "widget_property_id can't be null"
        )

        propertyId = id
        mappedFlow = reducer.propertyFlow.map { widgetProperty ->

        }
        val controller = reducer.controller
        stateFlow = controller.store.state

        AppLogger.debug("init " + "propertyId=" + propertyId)

        // start runs before the launched load, and launch returns at once, so loadProperty runs
        // asynchronously after the controller has started.
        controller.start(viewModelScope)
        viewModelScope.launch {
            reducer.loadProperty(propertyId)
        }
    }

    public override fun onCleared() {
        val controller = reducer.controller
        // The safe call skips a job that is already null, and setting each field to null
        // afterwards makes a repeated clear a no-op.
        controller.stateJob?.cancel(null)
        controller.stateJob = null

        controller.updateJob?.cancel(null)
        controller.updateJob = null
    }
}
