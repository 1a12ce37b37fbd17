/*
 * Builds the grouped list of widgets and scenes for a list screen and turns user events into
 * publishes, navigation and selection changes. Widgets come from the scene source and are filtered
 * by the broker and group ids held in saved state; scenes appear only when both ids are zero. A
 * collector on Dispatchers.Default combines the two flows, groups the items by group id, sorts
 * each group and stores the result in groupedWidgets, and updateState then pushes it into uiState
 * together with the auto refresh flag. The selection is kept in SelectionState, and
 * toggleSelection, deselect and clearSelection keep its list in step with each item's selected
 * flag. Auto refresh is read from settings after a delay, and the first user event turns it off.
 */
package com.solderen.mqttclient.presentation.screen.widget.list

import action.WidgetsAction
import analytics.AnalyticsTracker
import analytics.track
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.NavigationEvent
import base.eventChannel
import base.launchSafe
import domain.Widget
import editor.SceneEditor
import editor.WidgetEditor
import k7.InfoHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import loader.SceneLoader
import mqtt.MqttModule
import mqtt.MqttRepository
import mqtt.SceneStore
import navigation.Screen
import app.storage.ConnectionRepository
import repository.SceneModule
import app.storage.SceneRepository
import repository.WidgetRepository
import selection.Selectable
import settings.SettingsRepository
import timber.log.Timber
import ui.SceneUi
import ui.WidgetItem
import ui.WidgetUi
import ui.sceneUiOf
import ui.widgetItemsOf
import usecase.BrokerRepository
import usecase.GroupRepository
import widgetlist.SelectionState
import widgetlist.WidgetsEvent
import widgetlist.WidgetsUiState

class WidgetsViewModel(
    savedStateHandle: SavedStateHandle,
    sceneModule: SceneModule,
    mqttModule: MqttModule,
    private val sceneGroupRepository: GroupRepository,
    private val settingsRepository: SettingsRepository,
    private val infoHandler: InfoHandler,
    private val sceneRepository: SceneRepository,
    private val widgetRepository: WidgetRepository,
    private val analytics: AnalyticsTracker,
    private val groupRepository: GroupRepository,
    private val brokerRepository: BrokerRepository,
    private val connectionRepository: ConnectionRepository,
    private val mqttRepository: MqttRepository,
    private val sceneEditor: SceneEditor,
    private val widgetEditor: WidgetEditor,
    private val sceneStore: SceneStore,
    private val resources: Resources,
    private val sceneLoader: SceneLoader
) : BaseViewModel() {

    private val titleState = mutableStateOf("")
    /**
     * A missing key gives 0, and only a positive id turns on filtering, so 0 means the list is not
     * filtered by broker.
     */
    private val brokerId: Long = savedStateHandle["brokerId"] ?: 0
    private val groupId: Long = savedStateHandle["groupId"] ?: 0
    /**
     * Read from settings in init and written back as false by the first event in onEvent; it
     * reaches the UI only through updateState.
     */
    private var autoRefresh = false

    /**
     * Keyed by group name; each emission from the combined flow replaces the whole map rather than
     * changing it.
     */
    private var groupedWidgets = mutableMapOf<String, List<WidgetItem>>()

    /**
     * Both filters can apply at once, e.g. brokerId 3 and groupId 5 keeps only widgets in group 5
     * that have a broker with id 3.
     */
    private val widgetsFlow: Flow<List<Widget>> = sceneModule.sceneFlowSource()
        .map { widgets ->
            var filtered = widgets.asSequence()
            if (brokerId > 0) {
                filtered = filtered.filter { widget ->
                    widget.brokers().any { it.broker().id == brokerId }
                }
            }
            if (groupId > 0) {
                filtered = filtered.filter { it.group().id == groupId }
            }
            filtered.toList()
        }
    /**
     * Stays Loading until updateState first runs.
     */
    val uiState = MutableStateFlow<WidgetsUiState>(WidgetsUiState.Loading)

    // Сцены показываются только в общем списке
    private val sceneFlow: Flow<List<SceneUi>> = if (brokerId != 0L || groupId != 0L) {
        // A single empty list is still emitted, because combine produces nothing until every
        // source flow has emitted once.
        flow { emit(emptyList()) }
    } else {
        mqttModule.sceneFlow().map { scenes ->
            scenes.map { sceneUiOf(it, it.groupInfo, MutableStateFlow(false)) }
        }
    }
    val selection = SelectionState()
    val displayedTitle = titleState
    /**
     * Uses the same condition as sceneFlow, so it is true exactly when scenes are shown.
     */
    val showsAllWidgets = groupId == 0L && brokerId == 0L

    init {
        viewModelScope.launch {
            // Waits 500 ms, then writes the stored value back and, if it is on, pushes Content,
            // which may still hold an empty map if the combined flow has not emitted yet.
            delay(500)
            autoRefresh = settingsRepository.isAutoRefresh()
            settingsRepository.setAutoRefresh(autoRefresh)
            if (autoRefresh) updateState()
        }
        viewModelScope.launch {
            titleState.value = when {
                brokerId > 0 -> brokerRepository.getBroker(brokerId).name
                groupId > 0 -> groupRepository.getGroup(groupId).name
                else -> ""
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            val groupScenes = sceneFlow.map { scenes ->
                var filtered = scenes.asSequence()
                if (groupId > 0) {
                    filtered = filtered.filter { it.groupInfo().group.id == groupId }
                }
                filtered.toList()
            }
            combine(widgetsFlow, groupScenes) { widgets, scenes ->
                Timber.d("combine(scenesFlow)")
                // Only WidgetItem results from widgetItemsOf are kept, and the scenes are appended
                // after them before grouping.
                widgetItemsOf(widgets) { sceneLoader.load(it) }.filterIsInstance<WidgetItem>() +
                        scenes
            }.collect {
                val result = mutableMapOf<String, List<WidgetItem>>()

                // Группируем по группе, группы идут по возрастанию id
                val grouped: Map<Long, List<WidgetItem>> = it.groupBy {
                    it.groupInfo().group.id
                }
                val sorted: Map<Long, List<WidgetItem>> = grouped.toSortedMap()
                sorted.forEach { (id: Long, items: List<WidgetItem>) ->
                    val groupName = sceneGroupRepository.getGroup(id).name
                    // Items with order 1, 5, 3 end up as 5, 3, 1.
                    result[groupName] = items.sortedByDescending { it.order() }
                }
                groupedWidgets = result
                updateState()
            }
        }
    }

    fun onEvent(event: WidgetsEvent) {
        Timber.d("onEvent($event)")
        analytics.track(
            "click_view_analytics_event",
            event.toString()
        )
        // Any event switches auto refresh off, synchronously and before the event itself is
        // handled in a coroutine.
        if (autoRefresh) {
            //Снимаем галку
            settingsRepository.setAutoRefresh(false)
            autoRefresh = false
            updateState()
        }

        viewModelScope.launch {
            when (event) {
                is WidgetsEvent.ItemClick -> {
                    Timber.d("onClickItem id ${event.item} to state: ${event.state}")
                    launchSafe {
                        mqttRepository.publish(event.item, event.state)
                    }
                }
                is WidgetsEvent.Click -> {
                    val item = event.item
                    // A scene click does nothing unless a selection is already in progress; then
                    // it toggles the scene in or out.
                    if (item is SceneUi) {
                        Timber.d("onClickScene sceneUI:${item.scene.name}")
                        if (selection.items().isNotEmpty()) {
                            if (selection.items().any { it == item }) {
                                deselect(item)
                            } else {
                                toggleSelection(item)
                            }
                        }
                    } else if (item is WidgetUi) {
                        Timber.d("onWidgetClick(widget=$item)")
                        val selected = selection.items()
                        if (selected.isNotEmpty()) {
                            // Matched by widget id rather than by equality, so a different
                            // instance of the same widget still removes the selected one.
                            val selectedWidget = selected.firstOrNull {
                                it is WidgetUi && it.widget().id == item.widget().id
                            }
                            if (selectedWidget != null) {
                                deselect(selectedWidget)
                            } else {
                                toggleSelection(item)
                            }
                        } else {
                            // With nothing selected, a click opens the widget's own screen instead
                            // of selecting it.
                            eventChannel.send(
                                NavigationEvent.Navigate(Screen.Widget(item.widget().id))
                            )
                        }
                    }
                }
                is WidgetsEvent.LongClick -> {
                    val item = event.item
                    // A long press starts or extends the selection; other item types are ignored.
                    if (item is SceneUi || item is WidgetUi) {
                        toggleSelection(item)
                    }
                }
                is WidgetsEvent.Action -> handleAction(event)
                is WidgetsEvent.SceneSwitch -> {
                    val scene = event.scene
                    val enabled = event.enabled
                    Timber.d("onSwitchSceneState sceneUI:${scene.scene.name}, $enabled")
                    // While a selection is in progress the switch only toggles selection and
                    // leaves the scene's enabled state unchanged.
                    if (selection.items().isNotEmpty()) {
                        if (selection.items().any { it == scene }) {
                            deselect(scene)
                        } else {
                            toggleSelection(scene)
                        }
                    } else {
                        launchSafe {
                            sceneEditor.setEnabled(scene, enabled)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs inside the coroutine started by onEvent, and every branch ends with updateState so the
     * flag and map are pushed again.
     */
    private suspend fun handleAction(event: WidgetsEvent.Action) {
        when (event.action) {
            WidgetsAction.Edit -> {
                // Only the first selected item is edited; the selection is cleared whether it
                // navigated or only logged the error.
                val selectorItem = selection.items().firstOrNull()
                if (selectorItem != null) {
                    if (selectorItem is SceneUi) {
                        eventChannel.send(
                            NavigationEvent.Navigate(Screen.EditScene(selectorItem.scene.id))
                        )
                    } else if (selectorItem is WidgetUi) {
                        eventChannel.send(
                            NavigationEvent.Navigate(Screen.EditWidget(selectorItem.widget().id))
                        )
                    }
                } else {
                    Timber.e("selectorItem.first was null")
                }
                clearSelection()
            }
            WidgetsAction.Delete -> {
                // Delete and Clone run in their own coroutines and leave the selection as it is;
                // updateState below does not wait for them to finish.
                viewModelScope.launch {
                    widgetRepository.delete(selection.items())
                }
            }
            WidgetsAction.Cancel -> clearSelection()
            WidgetsAction.Add -> {
                Timber.d("onClickAddWidget()")
                // Passes the current broker and group ids, each 0 when the list is not filtered by
                // it.
                eventChannel.send(NavigationEvent.Navigate(Screen.AddWidget(brokerId, groupId)))
            }
            WidgetsAction.Clone -> {
                Timber.d("cloneSelectedWidgets()")
                viewModelScope.launch(Dispatchers.Default) {
                    widgetRepository.clone(selection.items())
                }
            }
            WidgetsAction.ClearSelection -> clearSelection()
            WidgetsAction.Back -> eventChannel.send(NavigationEvent.Back)
            else -> Unit
        }
        updateState()
    }

    /**
     * An item already in the list is deselected; otherwise its flag is flipped and it is appended.
     * Removal from the list goes through deselect or clearSelection.
     */
    fun toggleSelection(item: WidgetItem) {
        if (selection.items().contains(item)) {
            deselect(item)
            return
        }
        item.selected().value = !item.selected().value
        // A new list is assigned rather than the old one changed, so observers of items get a new
        // value.
        selection.items.value = selection.items().toMutableList()
            .apply { add(item) }
    }

    fun clearSelection() {
        // Flags are reset before the list is emptied; otherwise the items would stay marked
        // selected with no entry left to find them.
        selection.items().forEach {
            it.selected().value = false
        }
        selection.items.value = emptyList()
    }

    fun deselect(item: Selectable) {
        item.selected().value = false
        // remove uses equality and drops only the first matching entry.
        selection.items.value = selection.items.value.toMutableList()
            .apply { remove(item) }
    }

    private fun updateState() {
        // Called both from the main coroutines and from the collector on Dispatchers.Default, and
        // it always reads the current groupedWidgets and autoRefresh.
        uiState.value = WidgetsUiState.Content(
            widgetsInfo = groupedWidgets,
            isAutoRefresh = autoRefresh
        )
    }
}
