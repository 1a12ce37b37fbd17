/*
 * Dispatches one view event from GroupListViewModel.onEvent5 to analytics, navigation, selection
 * or sort persistence, then re-renders. Each branch reads or changes the view model's shared
 * selection, sort type or event stream. Every path through the when ends with updateState2, so the
 * screen reflects the change.
 */
package app.group2

import app.data.SettingEntry
import app.data.inTransaction
import app.data.insert
import app.logging.AppLogger
import app.navigation.NavigateBack
import app.navigation.ShowGroupDetails
import app.storage.SettingKey
import app.ui.content.Command

internal class EventHandler(
    private val event: ViewEvent,
    private val viewModel: GroupListViewModel,
) {
    suspend fun handle() {
        when (event) {
            BackEvent -> {
                viewModel.appAnalytics.logEvent("click_view_analytics_event", "back")
                viewModel.events.emit(Command(NavigateBack))
            }
            is CtrlButtonClick -> {
                viewModel.handleCtrlButton(event)
            }
            is GroupSelect -> {
                viewModel.appAnalytics.logEvent(
                    "click_view_analytics_event",
                    GroupListViewModel.ANALYTICS_GROUP_SELECTED_ID + event.id
                )
                viewModel.selection.addId(event.id)
            }
            is GroupClick -> {
                val id = event.id
                // The label joins the prefix and the id, so id 42 gives clickGroup Id=42.
                viewModel.appAnalytics.logEvent("click_view_analytics_event", GroupListViewModel.ANALYTICS_GROUP_CLICK_ID + id)
                AppLogger.logger.log("onClickGroup groupId = $id")
                val selected = viewModel.selection.getSelectedArray()
                // An empty selection means normal mode, where a click opens the group's details.
                // Otherwise the click toggles that id in or out of the selection.
                if (selected.isEmpty()) {
                    viewModel.events.tryEmit(Command(ShowGroupDetails(id)))
                } else {
                    when {
                        selected.contains(id) -> viewModel.selection.removeId(id)
                        else -> viewModel.selection.addId(id)
                    }
                }
            }
            is SortSelected -> {
                // persist the chosen sort type before applying it
                val settings = viewModel.repository.settings
                // The enum's name, such as BY_COUNT, is stored under SORT_TYPE inside a database
                // transaction.
                val entry = SettingEntry(SettingKey.SORT_TYPE, event.value.name)
                val dao = settings.dao
                inTransaction(dao.database) { dao.insert(entry) }
                viewModel.sortType = event.value
                viewModel.updateState2()
            }
            CloseEvent -> viewModel.events.emit(Command(NavigateBack))
        }

        // This runs after every branch, so SortSelected renders twice.
        viewModel.updateState2()
    }
}
