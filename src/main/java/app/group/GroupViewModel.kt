/*
 * Backs a screen that creates or edits one named group, chosen by the "groupId" saved-state
 * argument, where 0 means a new group. On start it loads the entry on the IO dispatcher, or starts
 * from an empty NamedEntry, wraps it in groupUi and publishes a TitleState with the name as the
 * field text. onEvent routes title edits into both groupUi and the field state, routes back
 * presses to a confirm dialog or signOut, and routes Done to saveGroup. Saving writes a
 * WidgetGroup by update for a positive id and by insert otherwise, and failures are posted to
 * infoHandler.
 */
package app.group

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker.NavigationActionHandler
import app.data.dao.insert
import app.data.dao.update
import app.storage.dao
import com.solderen.mqttclient.R
import app.broker3.DialogMessageBus
import app.data.entity.WidgetGroup
import app.logging.AppLogger
import app.model2.NamedEntry
import app.navigation.Navigator
import app.sync.GroupQuery
import app.ui.content.BaseViewModel
import app.ui.content.ConfirmDialogItem
import app.ui.content.DialogState
import app.ui.content.ValidatedTextField
import broker.ui.GroupUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GroupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val syncUseCase: GroupQuery,
    val loadUseCase: GroupQuery,
    val navigator: Navigator,
    val fetchUseCase: GroupQuery,
    val appAnalytics: ScreenAnalytics,
    val infoHandler: DialogMessageBus,
    context: Context
) : BaseViewModel() {
    val context: Context = context

    /**
     * A missing argument defaults to 0, which the rest of the class treats as a new group.
     */
    val groupId = (savedStateHandle.get<Long>("groupId") ?: 0L)
    val titleRes = if (groupId > 0L) R.string.group else R.string.add_group

    private val _state = MutableStateFlow(
        TitleState(
            titleRes,
            mutableStateOf(ValidatedTextField(TextFieldValue("text")))
        )
    )
    /**
     * Set by the first title edit and never cleared here; BackEvent shows the unsaved-changes
     * dialog only when this is true for an existing group.
     */
    var edited = false

    /**
     * Unlike titleRes and saveGroup, which test groupId > 0, this treats any nonzero id as
     * existing, negative ids included.
     */
    val isExistingGroup = groupId != 0L

    val state: StateFlow<TitleState> = _state

    /**
     * Assigned only when the init load succeeds; title edits and saveGroup read it, so they need
     * that load to have finished first.
     */
    lateinit var groupUi: GroupUI

    /**
     * Used only after a successful insert of a new group, where it receives the new row id on the
     * main dispatcher.
     */
    var pendingTask: NavigationActionHandler? = null

    init {
        AppLogger.logger.info("init groupId=init groupId=$groupId")
        viewModelScope.launch {
            // On failure the error is reported and the screen is closed.
            runCatching {
                withContext(Dispatchers.IO) {
                    // a new group starts from an empty entry
                    if (groupId == 0L) {
                        NamedEntry()
                    } else {
                        fetchUseCase.getById2(groupId)
                    }
                }
            }.onSuccess { entry ->
                AppLogger.logger.info("init groupId=$entry")
                groupUi = GroupUI(entry)
                val title = entry.name
                // The selection is collapsed at the end of the name, so "Kitchen" gives
                // TextRange(7, 7) and the cursor starts after the last character.
                val tfv = TextFieldValue(title, TextRange(title.length, title.length))
                val titleState = TitleState(titleRes, mutableStateOf(ValidatedTextField(tfv)))
                // Replaces the placeholder state; later edits mutate the MutableState created here
                // in place.
                _state.value = titleState
            }.onFailure {
                // On a failed load the error is logged and posted, then signOut is launched, so
                // the screen is never shown without groupUi.
                AppLogger.logger.error(it)
                infoHandler.postMessage(it.localizedMessage ?: "unknown")
                this@GroupViewModel.launch { signOut() }
            }
        }
    }

    fun onEvent(event: Event) {
        AppLogger.logger.info("onEvent($event)")
        viewModelScope.launch {
            when (event) {
                is AfterTextChanged -> when (event.field) {
                    GroupField.Title -> {
                        // The group name and the visible field are updated together, so saveGroup
                        // writes what the user sees.
                        groupUi.group.name = event.value.text
                        // This writes into the nested MutableState instead of replacing
                        // _state.value, so the StateFlow keeps the same TitleState instance.
                        _state.value.state.value = _state.value.state.value.copyWithText(event.value)
                        edited = true
                    }
                }
                is BackEvent -> if (isExistingGroup && edited) {
                    showUnsavedMsg()
                } else {
                    appAnalytics.logEvent("click_view_analytics_event", "back")
                    this@GroupViewModel.launch { signOut() }
                }
                is DoneEvent -> saveGroup()
            }
        }
    }

    fun saveGroup() {
        appAnalytics.logEvent("click_view_analytics_event", "done")
        with(groupUi) {
            // With an empty name, Done writes nothing and shows no message, although the analytics
            // event above is still logged.
            if (group.name.isNotEmpty()) {
                viewModelScope.launch {
                    runCatching {
                        withContext(Dispatchers.IO) {
                            val group = groupUi.group
                            val entity = WidgetGroup(Int.MAX_VALUE, group.rowId, group.name)
                            // This uses the same > 0 test as titleRes, so positive ids update the
                            // row and any other id inserts one.
                            if (groupId > 0L) {
                                loadUseCase.groupRepo.dao.update(entity)
                            } else {
                                val id = syncUseCase.groupRepo.dao.insert(entity)
                                // The code switches to Main because it is still inside the IO
                                // block when it hands the inserted id to withMillis.
                                pendingTask?.let { task ->
                                    withContext(Dispatchers.Main) { task.withMillis(id) }
                                }
                            }
                        }
                    }.onSuccess {
                        // This runs only if the write, and any pendingTask call, finished without
                        // throwing.
                        resetMessage()
                    }.onFailure {
                        AppLogger.logger.error(it)
                        infoHandler.postMessage(it.localizedMessage ?: "unknown")
                    }
                }
            }
        }
    }

    private fun showUnsavedMsg() {
        // Both dialog callbacks point back at this view model and are told apart only by the 1 and
        // 2 passed to DialogAction.
        launch {
            events.emit(
                DialogState(
                    ConfirmDialogItem(
                        title = context.getString(R.string.message_will_be_lost),
                        body = "",
                        okLabel = R.string.ok,
                        cancelText = R.string.cancel,
                        actionHandler = DialogAction(this@GroupViewModel, 1),
                        backAction = DialogAction(this@GroupViewModel, 2)
                    )
                )
            )
        }
    }
}
