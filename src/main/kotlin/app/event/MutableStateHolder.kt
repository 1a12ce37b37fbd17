package app.event

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.logging.AppLogger
import app.notification.NotificationByBlink
import app.notification.NotificationByPush
import app.notification.NotificationBySound
import app.notification.NotificationExecutionConditions
import app.notification.NumericNotification
import app.notification.TextNotification
import app.property.ExecutionCondition
import app.ui.content.ValidatedTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The condition editor's store (ConditionRepository.stateFlow): the screen state, the empty form
 * loading until the condition arrives, and the intents, applied one after another as the reducer
 * (ReduceCoroutine.reduceScreen, out of the build with the scenes half of its file) applies them.
 * Save stores the form through the repository's submit step and then sends the navigation back;
 * a value that the condition can't take (text for a number) stores nothing and the form stays.
 */
class MutableStateHolder(private val repository: ConditionRepository) {
    class StateHolder(val state: MutableStateFlow<ScreenState>)

    val stateHolder = StateHolder(MutableStateFlow(LoadingState(emptyForm())))
    private val intents = Channel<PendingState>(Channel.UNLIMITED)
    var intentJob: Job? = null
    var stateJob: Job? = null

    fun bind(scope: CoroutineScope) {
        intentJob = scope.launch { for (intent in intents) reduce(scope, intent) }
    }

    fun send(intent: PendingState) {
        intents.trySend(intent)
    }

    private fun reduce(scope: CoroutineScope, intent: PendingState) {
        val state = stateHolder.state.value
        if (intent is LoadedNotification) {
            repository.currentRecord = intent.value
            stateHolder.state.value = intent.value.toForm()
            return
        }
        if (state !is EditingState) return
        stateHolder.state.value = when (intent) {
            is ValueChange -> state.copy(valueState = ValidatedTextField.copyWithText(state.valueState, intent.value))
            is SelectExecutionCondition -> state.copy(selectedExecutionCondition = intent.executionCondition)
            is BlinkChecked -> state.copy(blinkChecked = intent.checked)
            is PushChecked -> state.copy(pushChecked = intent.checked)
            LoadEvent -> {
                stateJob = scope.launch {
                    try {
                        repository.createSubmitConditionSuspend(state)()
                        repository.createEmitStateSuspend()()
                    } catch (e: NumberFormatException) {
                        AppLogger.warn(e, "not stored: ${state.valueState}")
                        stateHolder.state.value = state
                    }
                }
                LoadingState(state)
            }
            else -> state
        }
    }

    private fun emptyForm() = EditingState(ExecutionCondition.EQUALS, ExecutionCondition.entries,
        ValidatedTextField(), false, Color.Red, false, false, false, 0L)

    /** The loaded condition as the form shows it: its comparison, value and notifications. */
    private fun NotificationExecutionConditions.toForm(): EditingState {
        val blink = notifications.filterIsInstance<NotificationByBlink>().firstOrNull()
        val condition = when (this) {
            is NumericNotification -> when {
                lessValue != null -> ExecutionCondition.LESS
                moreValue != null -> ExecutionCondition.MORE
                notEqualsValue != null -> ExecutionCondition.NOT_EQUALS
                else -> ExecutionCondition.EQUALS
            }
            is TextNotification ->
                if (equalsValue == null && notEqualsValue != null) ExecutionCondition.NOT_EQUALS else ExecutionCondition.EQUALS
        }
        val text = displayValue
        return EditingState(condition, ExecutionCondition.entries,
            ValidatedTextField(TextFieldValue(text, TextRange(text.length))),
            blink?.enabled ?: false, blink?.let { Color(it.color) } ?: Color.Red,
            notifications.filterIsInstance<NotificationByPush>().firstOrNull()?.enabled ?: false,
            notifications.filterIsInstance<NotificationBySound>().firstOrNull()?.enabled ?: false,
            false, widgetPropertyId)
    }
}
