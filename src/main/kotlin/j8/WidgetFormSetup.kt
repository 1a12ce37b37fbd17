package j8

import app.storage.BrokerRepository
import app.storage.GroupOfWidgetRepository
import app.storage.WidgetRepository
import kotlinx.coroutines.flow.first
import r7.WidgetFormData

/** Fills the form's choices (groups, brokers) and starts the form of a new widget at the end of its group. */
class WidgetFormSetup(
    private val groups: GroupOfWidgetRepository,
    private val brokers: BrokerRepository,
    private val widgets: WidgetRepository,
) {
    suspend fun loadChoices(state: WidgetFormState) {
        state.groups.value = groups.getGroups()
        state.brokers.value = brokers.observeBrokers().first().map { it.id to it.name }
    }

    suspend fun newForm(groupId: Long): WidgetFormData =
        WidgetFormData(groupId = groupId, position = widgets.countByGroup(groupId))
}
