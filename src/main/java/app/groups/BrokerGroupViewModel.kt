/*
 * View model for a broker or group screen. It reads the broker and group ids from saved state,
 * hands them to a shared GroupReducer and sends intents and effects through it. Construction
 * starts three coroutines in viewModelScope: the initial data collection (which only does work
 * when both ids are zero), the delayed sync of the preference flag, and the title load. onIntent
 * forwards each intent to the reducer's intent processor and logs an analytics event. It also
 * clears the stored flag while the reducer reports connected.
 */
package app.groups

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.sync.BrokerSyncer
import app.sync.GroupQuery
import app.ui.content.BaseViewModel
import app.ui.content.SelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BrokerGroupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val groupRepository: GroupQuery,
    val brokerRepository: BrokerSyncer,
    val reducer: GroupReducer
) : BaseViewModel() {

    /**
     * A missing argument defaults to 0, which later code treats as no broker or group. With
     * neither argument present, isNewGroup is true.
     */
    val brokerId = savedStateHandle.get<Long>("brokerId")?.toLong() ?: 0L
    val groupId = savedStateHandle.get<Long>("groupId")?.toLong() ?: 0L

    val items: SelectionState = reducer.selection

    // keep a small title state so screen can show group/broker title
    val titleState = mutableStateOf("")
    val title = titleState

    val isNewGroup = groupId == 0L && brokerId == 0L

    /** The decompiled dashboard screen's store and events (GroupsRoute). */
    val interactor = GroupsInteractor(reducer, viewModelScope)

    init {
        val logger = AppLogger.logger
        logger.log("init $this")

        val vmScope = viewModelScope
        logger.log("startWithParams(brokerId=$brokerId, groupId=$groupId)")

        // The ids are stored on the reducer so later handlers can read them, such as the Add
        // button building its destination.
        reducer.brokerId = brokerId
        reducer.groupId = groupId
        // The intent processor is bound before the launches below, because
        // PreferenceSyncContinuation may dispatch Refresh through it.
        reducer.intentProcessor.bind(vmScope)

        // collect the reducer's data flow when no broker or group is given
        vmScope.launch(Dispatchers.IO, block = InitialLoadContinuation(brokerId, groupId, reducer, vmScope))

        // sync the stored flag after a short delay
        vmScope.launch(block = PreferenceSyncContinuation(reducer))

        // load the title
        viewModelScope.launch(block = TitleLoader(this@BrokerGroupViewModel))
    }

    fun onIntent(intent: GroupIntent) {
        reducer.intentProcessor.dispatch(intent)
        reducer.analytics.logEvent("click_view_analytics_event", intent.toString())
        // connected is reset here, so the flag is cleared only on the first intent after it was
        // read as set.
        if (reducer.connected) {
            reducer.prefs.sharedPreferences.edit().putBoolean("28396", false).apply()
            reducer.connected = false
            reducer.onFlagCleared()
        }
    }
}
