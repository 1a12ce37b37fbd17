/*
 * Backs the screen listing widget groups. A GroupsCollector coroutine started at construction gets
 * the widget groups repo and this model, and selected group ids live in dismissSignal.
 * handleCtrlButtonClick maps each control button to navigation, removal, clearing the selection or
 * going back. onEvent logs every event to analytics and hands it to HandleGroupsEvent in a new
 * coroutine, while updateState republishes groups into _uiState under the existing title.
 */
package com.solderen.mqttclient.presentation.screen.groups

import analytics.Analytics

import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.NavCommand
import base.SelectionState

import com.solderen.mqttclient.R

import controls.CtrlButtons

import groupsdata.GroupsRepo
import groupsdata.WidgetGroupsRepo

import groupslist.GroupsCollector
import groupslist.GroupsCtrlClick
import groupslist.GroupsEvent
import groupslist.GroupsUiState
import groupslist.HandleGroupsEvent
import groupslist.RemoveSelectedGroups

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.logging.AppLogger as AppLog

import screens.AddGroupScreen
import screens.EditGroupScreen

class GroupsViewModel(
    widgetGroupsRepo: WidgetGroupsRepo,
    val groupsRepo: GroupsRepo,
    val analytics: Analytics,
) : BaseViewModel() {
    var groups: List<Any> = emptyList()
    /**
     * The first state uses the groups_of_widgets title and the still-empty groups list; later
     * states copy this title forward.
     */
    val _uiState = MutableStateFlow(
        GroupsUiState(
            R.string.groups_of_widgets,
            groups,
        ),
    )

    val uiState = _uiState
    /**
     * Holds the selected group ids: EDIT reads the first one, and EDIT, CANCEL and
     * BACKGROUND_CLICK empty it.
     */
    val dismissSignal = SelectionState<Long>()

    init {
        viewModelScope.launch(
            block = GroupsCollector(
                widgetGroupsRepo,
                this,
            ),
        )
    }

    suspend fun handleCtrlButtonClick(
        event: GroupsCtrlClick,
    ) {
        AppLog.tree.debug(message = "onCtrlButtonClick(event=$event)")

        when (event.button) {
            CtrlButtons.EDIT -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "Edit",
                )

                // Edit applies to the first selected group
                val groupId = dismissSignal.selected.value[0]

                AppLog.tree.debug(message = "onEditGroup(groupId=$groupId)")

                // Requires a non-empty selection, since index 0 of an empty list throws
                // IndexOutOfBoundsException; the id is read before the selection is cleared after
                // navigation.
                navigation.e(
                    NavCommand(
                        EditGroupScreen(groupId),
                        null,
                    ),
                )

                dismissSignal.clear()
            }

            CtrlButtons.REMOVE -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "Remove",
                )

                // Launched rather than awaited, so removal finishes after this method returns, and
                // dismissSignal is not cleared here.
                viewModelScope.launch(
                    block = RemoveSelectedGroups(
                        this,
                    ),
                )
            }

            CtrlButtons.CANCEL -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "Cancel",
                )

                dismissSignal.clear()
            }

            CtrlButtons.ADD -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "Add",
                )

                navigation.e(
                    NavCommand(
                        AddGroupScreen,
                        null,
                    ),
                )
            }

            // Clears the selection like CANCEL but logs its own "BackgroundClick" value.
            CtrlButtons.BACKGROUND_CLICK -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "BackgroundClick",
                )

                dismissSignal.clear()
            }

            CtrlButtons.COPY -> Unit

            CtrlButtons.BACK -> {
                analytics.logEvent(
                    event = "click_view_analytics_event",
                    value = "back",
                )

                goBack()
            }
        }
    }

    fun onEvent(event: GroupsEvent) {
        AppLog.tree.debug(message = "onEvent($event)")

        // The whole event, through toString, becomes the analytics value, so every event is logged
        // before it is handled.
        analytics.logEvent(
            event = "click_view_analytics_event",
            value = event.toString(),
        )

        // Each event gets its own coroutine; handlers of successive events can interleave at
        // suspension points.
        viewModelScope.launch(
            block = HandleGroupsEvent(
                event,
                this,
            ),
        )
    }

    /**
     * Set groups before calling this; only the list is replaced, and titleRes is copied from the
     * current state.
     */
    fun updateState() {
        AppLog.tree.debug(message = "updateState()  group=$groups itemSelected = brokers")

        val state = _uiState.value

        _uiState.value = GroupsUiState(
            state.titleRes,
            groups,
        )
    }
}
