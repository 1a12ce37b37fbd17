/*
 * Backs the broker list screen. At construction a BrokersCollector coroutine is started with the
 * observer and this model. Broker ids the user picks accumulate in brokerSelector, and the static
 * processClick routes each control-bar button to edit, remove, add, cancel or back. Screen events
 * go through onEvent to HandleBrokersEvent, and updateState republishes brokers into _uiState
 * under the current title.
 */
package com.solderen.mqttclient.presentation.screen.broker.list

import analytics.Analytics

import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.NavCommand
import base.SelectionState

import brokerlist.BrokersCollector
import brokerlist.BrokersCtrlClick
import brokerlist.BrokersEvent
import brokerlist.BrokersUiState
import brokerlist.HandleBrokersEvent
import brokerlist.NavigateBack
import brokerlist.RemoveSelectedBrokers

import controls.CtrlButtons

import defaults.DefaultUiStates

import java.util.LinkedHashMap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.logging.AppLogger as AppLog

import repo.BrokersObserver
import repo.BrokersRepo
import repo.ConnectionsRepo

import screens.AddBrokerScreen
import screens.EditBrokerScreen

class BrokersViewModel(
    brokersObserver: BrokersObserver,
    val brokersRepo: BrokersRepo,
    val analytics: Analytics,
    val connectionsRepo: ConnectionsRepo,
) : BaseViewModel() {
    val brokerMap: LinkedHashMap<Long, Any> = LinkedHashMap()
    /**
     * The list that updateState copies into the UI state; assign it before calling updateState, or
     * the previous list is published again.
     */
    var brokers: List<Any> = emptyList()
    val _uiState = MutableStateFlow(DefaultUiStates.brokersState())
    val uiState = _uiState

    /**
     * Ids of the brokers the user has picked; EDIT reads its first entry, and EDIT, CANCEL and
     * BACKGROUND_CLICK empty it.
     */
    val brokerSelector = SelectionState<Long>()

    init {
        AppLog.tree.debug(message = "init $this")

        // The collector runs as a coroutine in viewModelScope, so it lives until the view model is
        // cleared and is cancelled along with it.
        viewModelScope.launch(
            block = BrokersCollector(
                brokersObserver,
                this,
            ),
        )
    }

    fun onBrokerSelected(brokerId: Long) {
        AppLog.tree.debug(message = "onBrokerSelected()")

        analytics.logEvent(
            event = "click_view_analytics_event",
            value = "brokerSelected id=$brokerId",
        )

        brokerSelector.select(value = brokerId)
    }

    fun onClickAdd() {
        AppLog.tree.debug(message = "onClickAdd()")

        analytics.logEvent(
            event = "click_view_analytics_event",
            value = "Add",
        )

        navigation.n(
            NavCommand(
                AddBrokerScreen(),
                null,
            ),
        )
    }

    suspend fun onEditBroker(
        brokerId: Long,
    ) {
        AppLog.tree.debug(message = "onEditBroker(brokerId = $brokerId)")

        analytics.logEvent(
            event = "click_view_analytics_event",
            value = "editBroker",
        )

        navigation.e(
            NavCommand(
                EditBrokerScreen(
                    brokerId = brokerId,
                ),
                null,
            ),
        )
    }

    /**
     * Each event gets its own coroutine, so onEvent returns at once and handlers for successive
     * events may interleave at their suspension points.
     */
    fun onEvent(event: BrokersEvent) {
        AppLog.tree.debug(message = "onEvent($event)")

        viewModelScope.launch(
            block = HandleBrokersEvent(
                event,
                this,
            ),
        )
    }

    fun updateState() {
        AppLog.tree.debug(message = "updateState  brokers = $brokers itemSelected = brokers")

        val state = _uiState.value

        // Only the list changes: titleRes and the any field are carried over from the current
        // value, so the title from the initial DefaultUiStates state stays in place.
        _uiState.value = BrokersUiState(
            state.titleRes,
            state.any,
            brokers,
        )
    }

    companion object {
        @JvmStatic
        suspend fun processClick(
            model: BrokersViewModel,
            event: BrokersCtrlClick,
        ) {
            when (event.button) {
                CtrlButtons.EDIT -> {
                    // Edit applies to the first selected broker
                    val brokerId = model.brokerSelector.selected.value[0]

                    // The selection must hold at least one id, since indexing an empty list throws
                    // IndexOutOfBoundsException; the id is copied to a local first, and the
                    // selection is cleared only after onEditBroker returns.
                    model.onEditBroker(brokerId = brokerId)

                    model.brokerSelector.clear()
                }

                CtrlButtons.REMOVE -> {
                    AppLog.tree.debug(message = "onClickRemove()")

                    model.analytics.logEvent(
                        event = "click_view_analytics_event",
                        value = "remove",
                    )

                    // Removal is launched, not awaited, so processClick returns before the brokers
                    // are removed, and the selection is not cleared here.
                    model.viewModelScope.launch(
                        block = RemoveSelectedBrokers(
                            model,
                        ),
                    )
                }

                CtrlButtons.CANCEL -> {
                    AppLog.tree.debug(message = "onClickCancel()")

                    model.analytics.logEvent(
                        event = "click_view_analytics_event",
                        value = "cancel",
                    )

                    model.brokerSelector.clear()
                }

                CtrlButtons.ADD -> {
                    model.onClickAdd()
                }

                // Handled exactly like CANCEL, including the "cancel" analytics value, so the two
                // clicks look the same in analytics.
                CtrlButtons.BACKGROUND_CLICK -> {
                    AppLog.tree.debug(message = "onClickCancel()")

                    model.analytics.logEvent(
                        event = "click_view_analytics_event",
                        value = "cancel",
                    )

                    model.brokerSelector.clear()
                }

                CtrlButtons.COPY -> Unit

                CtrlButtons.BACK -> {
                    model.analytics.logEvent(
                        event = "click_view_analytics_event",
                        value = "back",
                    )

                    // Back navigation is delegated to NavigateBack through send rather than run
                    // inline.
                    model.send(
                        block = NavigateBack(
                            model,
                        ),
                    )
                }
            }
        }
    }
}
