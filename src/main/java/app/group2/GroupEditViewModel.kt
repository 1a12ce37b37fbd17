/*
 * Hilt view model for editing one group. It reads the group id from saved state, starts the widget
 * reducer with it and mirrors the group's name into a Compose state through InitialLoader. Widget
 * events go to the reducer. The reducer's store supplies screenState, its effects supply uiState,
 * and the selection is the reducer's own.
 */
package app.group2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ads.AdExpSwitcher
import app.ads.AdVariant
import app.ads.RemoteSettings
import app.logging.AppLogger
import app.sync.GroupQuery
import app.ui.content.BaseViewModel
import app.ui.content.SelectionState
import app.widget.WidgetDataDelayer
import app.widget5.WidgetEvent
import app.widget5.WidgetReducer
import app.widget5.WorkActionLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GroupEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val loader: GroupQuery,
    val reducer: WidgetReducer,
    internal val delayer: WidgetDataDelayer,
    private val adExpSwitcher: AdExpSwitcher,
    ) : BaseViewModel(), WorkActionLambda{
    /**
     * Falls back to -1 when no groupId argument was saved.
     */
    internal val groupId: Long = savedStateHandle.get<Long>("groupId") ?: -1L
    internal val state = mutableStateOf("")
    val selection: SelectionState = reducer.selection

    /**
     * The channel has unlimited capacity, so RequestSender's send never suspends waiting for room.
     */
    internal val requests = kotlinx.coroutines.channels.Channel<app.request.PendingRequest>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    init {
        AppLogger.logger.log("init $this groupId:$groupId")
        reducer.start(viewModelScope, 0L, groupId)
        viewModelScope.launch {
            InitialLoader(this@GroupEditViewModel).run(this)
        }
    }

    override fun onWidgetEvent(event: WidgetEvent) {
        reducer.handleIntent(event)
    }

    override fun screenState() = reducer.store.container.stateFlow
    val uiState get() = reducer.effects
    override fun isAdVariantA(): Boolean {
        // Only a remote value of exactly 1 selects variant A; any other value maps to NONE.
        val variant = if (RemoteSettings.instance().getLong("ad_variant_key") == 1L) AdVariant.A else AdVariant.NONE
        return variant == AdVariant.A
    }

}
