/*
 * Reads a required notification id from saved state, binds the repository's state store to the
 * view-model scope and launches a one-shot load of that notification. UI intents pass straight to
 * the store. The screen reads the store's state flow, and the store's intent and state jobs are
 * cancelled and cleared when the view model is cleared.
 */
package notification.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ConditionRepository
import app.event.EditNotificationIntent
import app.event.EditNotificationState
import app.widget.notification.ExecutionConditionsHolder
import app.logging.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class EditNotificationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    reducer: ConditionRepository,
    notificationLoader: ExecutionConditionsHolder,
) : ViewModel() {

    /**
     * Throws during construction if the navigation argument is absent, so the screen cannot open
     * without an id.
     */
    val notificationId = let {
        savedStateHandle.get<Long>("notification_id")
            ?: throw IllegalArgumentException("notification_id can't be null")
    }

    val consumer = reducer
    val notificationLoader = notificationLoader
    val uiState = let {
        consumer.requestChannel.onEach { AppLogger.log("event: $it") }
    }
    val state: StateFlow<EditNotificationState> = consumer.stateFlow.stateHolder.state

    init {
        consumer.stateFlow.also {
            AppLogger.logger.log("init notificationId=$notificationId")
            it.bind(viewModelScope)
            viewModelScope.launch {
                NotificationLoadCoroutine(this@EditNotificationViewModel).load()
            }
        }
    }

    fun onIntent(intent: EditNotificationIntent) {
        consumer.stateFlow.send(intent)
    }

    override fun onCleared() {
        val store = consumer.stateFlow
        // Each job is nulled after being cancelled, so a later check of these fields finds no
        // running job.
        store.intentJob?.cancel()
        store.intentJob = null
        store.stateJob?.cancel()
        store.stateJob = null
    }
}
