/*
 * Hilt view model behind the group list. It keeps the latest groups and sort type, and rebuilds a
 * GroupsScreenState from them whenever either changes. Two collectors started in init feed those
 * fields from the DAO and the settings link. onEvent5 hands each UI event to EventHandler in a new
 * coroutine. Control buttons drive a shared multi-select SelectionState. Removal unsubscribes each
 * selected group in background coroutines that re-render when they finish.
 */
package app.group2

import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.logging.AppLogger
import app.model.GroupWithWidgetCount
import app.model.toUi
import app.model2.SortType
import app.navigation.NavigateBack
import app.navigation.ShowGroupEditor
import app.sync.MainSettingsLink
import app.ui.content.BaseViewModel
import app.ui.content.BaseViewModel.Companion.resetMessage
import app.ui.content.ButtonAdd
import app.ui.content.ButtonBack
import app.ui.content.ButtonBackground
import app.ui.content.ButtonCancel
import app.ui.content.ButtonEdit
import app.ui.content.ButtonNone
import app.ui.content.ButtonRemove
import app.ui.content.Command
import app.ui.content.SelectionState
import broker.ui.GroupItem
import app.widget.WidgetDataDelayer
import app.widget.WidgetGroupDao
import app.widget.observeGroupsWithWidgetCount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupListViewModel @Inject constructor(
    groupDao: WidgetGroupDao,
    private val navigator: MainSettingsLink,
    internal val delayer: WidgetDataDelayer,
    internal val appAnalytics: ScreenAnalytics,
    internal val repository: MainSettingsLink,
) : BaseViewModel() {
    /**
     * Holds the latest list from the DAO collector and stays empty until the first emission.
     */
    internal var groups: List<GroupWithWidgetCount> = emptyList()

    /**
     * This default holds until the settings link emits or a SortSelected event arrives.
     */
    internal var sortType: SortType = SortType.BY_COUNT

    private val uiState = MutableStateFlow(defaultGroupsScreenState())
    internal val uiStateFlow: StateFlow<GroupsScreenState> get() = uiState

    internal val selection = SelectionState(0)

    /**
     * Keeps the current titleId and maps each group, with its widget count, to a GroupItem. It
     * must be called after changing groups or sortType, or the UI will not see the change.
     */
    fun updateState2() {
        AppLogger.logger.log("updateState()  group=$groups itemSelected = brokers")
        uiState.value =
            GroupsScreenState(
                titleId = uiState.value.titleId,
                groups = groups.map { GroupItem(it.group.toUi(), it.countOfWidget) },
                sortType = sortType
            )
    }

    init {
        viewModelScope.launch {
            groupDao.observeGroupsWithWidgetCount().collect {
                groups = it
                updateState2()
            }
        }

        viewModelScope.launch {
            navigator.observeSortType().collect {
                sortType = it
                updateState2()
            }
        }
    }

    fun onEvent5(event: ViewEvent) {
        AppLogger.logger.log("onEvent($event)")
        // The label is the event's toString, such as OnCtrlButtonClick(button=...) for control
        // buttons.
        appAnalytics.logEvent("click_view_analytics_event", event.toString())
        viewModelScope.launch {
            EventHandler(event, this@GroupListViewModel).handle()
        }

    }

    private suspend fun removeSelected(selected: Array<Long>) {
        // Each id gets its own coroutine, so the unsubscribes run concurrently. The selection is
        // cleared at once, without waiting for them.
        selected.forEach { id ->
            viewModelScope.launch { BackgroundLauncher(this@GroupListViewModel, id).run(this) }
        }
        selection.clear()
    }

    suspend fun handleCtrlButton(event: CtrlButtonClick) {
        AppLogger.logger.log("onCtrlButtonClick(event=$event)")
        when (event.button) {
            ButtonBackground -> {
                appAnalytics.logEvent("click_view_analytics_event", "BackgroundClick")

                selection.clear()

            }
            ButtonEdit -> {
                appAnalytics.logEvent("click_view_analytics_event", "Edit")

                // Requires at least one selected group; only the first selected id is edited.
                val groupId = selection.getSelectedArray()[0]
                AppLogger.logger.log("onEditGroup(groupId=$groupId)")

                events.emit(Command(ShowGroupEditor(groupId)))
                selection.clear()
            }
            ButtonRemove -> {
                appAnalytics.logEvent("click_view_analytics_event", "Remove")

                // The selected ids are read before removeSelected clears the selection.
                viewModelScope.launch { removeSelected(selection.getSelectedArray()) }

            }
            ButtonCancel -> {
                appAnalytics.logEvent("click_view_analytics_event", "Cancel")
                selection.clear()
            }
            ButtonAdd -> {
                appAnalytics.logEvent("click_view_analytics_event", "Add")
                // Opens the editor with id 0 instead of a selected id.
                events.emit(Command(ShowGroupEditor(0)))
            }
            ButtonNone -> {
            }
            ButtonBack -> {
                appAnalytics.logEvent("click_view_analytics_event", "back")
                resetMessage(this)
            }

        }

    }
    internal companion object {
        /**
         * Prefixes for analytics labels; EventHandler appends the group id to them.
         */
        const val ANALYTICS_GROUP_SELECTED_ID = "groupSelected id="
        const val ANALYTICS_GROUP_CLICK_ID = "clickGroup Id="
    }
}
