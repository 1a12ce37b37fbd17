package groupslist

import androidx.annotation.StringRes
import com.solderen.mqttclient.presentation.screen.groups.GroupsViewModel
import controls.CtrlButtons
import groupsdata.WidgetGroupsRepo
import kotlinx.coroutines.CoroutineScope

/** The older groups list's state: its title and the groups with their widget counts. */
data class GroupsUiState(@StringRes val titleRes: Int, val groups: List<Any>)

/** What the older groups list reports. */
sealed interface GroupsEvent
data class GroupsCtrlClick(val button: CtrlButtons) : GroupsEvent
data class GroupSelected(val groupId: Long) : GroupsEvent

/** Removes each selected group, then clears the selection. */
class RemoveSelectedGroups(val viewModel: GroupsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissSignal.selected.value.forEach { viewModel.groupsRepo.remove(it) }
        viewModel.dismissSignal.clear()
    }
}

/** Handles one event of the older groups list. */
class HandleGroupsEvent(val event: GroupsEvent, val viewModel: GroupsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        is GroupsCtrlClick -> viewModel.handleCtrlButtonClick(event)
        is GroupSelected -> viewModel.dismissSignal.select(event.groupId)
    }
}

/** Keeps the view model's groups on the stored ones. */
class GroupsCollector(val repo: WidgetGroupsRepo, val viewModel: GroupsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repo.observe().collect {
        viewModel.groups = it
        viewModel.updateState()
    }
}
