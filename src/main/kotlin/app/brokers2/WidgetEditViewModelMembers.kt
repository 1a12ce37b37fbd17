package app.brokers2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.model2.NamedEntry
import app.ui.InputFieldState
import app.ui.content.Command
import app.ui.content.NavigateEvent
import app.ui.content.ValidatedTextField
import broker.ui.GroupUI
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The older widget editor's members that its lambdas read under other names, and its state beside the view model. */
internal fun WidgetEditViewModel.launchInScope(context: CoroutineContext = EmptyCoroutineContext, block: suspend () -> Unit): Job =
    viewModelScope.launch(context) { block() }

internal fun WidgetEditViewModel.launchInScope(block: ConfirmBackClickLambda): Job = launchInScope { block() }

val WidgetEditViewModel.uiEvents: MutableSharedFlow<Command> get() = events

fun WidgetEditViewModel.navigateBack() { events.tryEmit(NavigateEvent(null)) }

val WidgetEditViewModel.currentWidget: EditedWidget? get() = getCurrentWidget

internal suspend fun WidgetEditViewModel.addPropertyId(): Result<Long> = addProperty()

internal suspend fun WidgetEditViewModel.emitPropertySelected(propertyId: Long) = navigateToProperty(propertyId)

fun WidgetEditViewModel.getWidgetPropertyId(): Long = widgetPropertyId

internal suspend fun WidgetEditViewModel.loadWidgetsAndSelect(widget: EditedWidget) = loadWidgets(widget)

internal suspend fun WidgetEditViewModel.updateCurrentWidget(widget: EditedWidget) = loadWidgets(widget)

fun WidgetEditViewModel.onCurrentWidgetChanged2(index: Int) = onCurrentWidgetIndexChanged(index)

fun WidgetEditViewModel.onWidgetCollected() = refreshSaveStatus()

/** The dialog's OK: the selected widget is chosen again, marking its properties. */
fun WidgetEditViewModel.updateWidgetIndexState() = onCurrentWidgetIndexChanged(currentWidgetIndex.value?.selectedIndex ?: 0)

private class WidgetEditState : AutoCloseable {
    val titleState = mutableStateOf<InputFieldState?>(null)
    var isWidgetLoaded = false
    val settingsFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    override fun close() {}
}

private val WidgetEditViewModel.editState: WidgetEditState
    get() = getCloseable(WidgetEditState::class.java.name)
        ?: WidgetEditState().also { addCloseable(WidgetEditState::class.java.name, it) }

/** The name field's text, seeded once from the loaded widget. */
val WidgetEditViewModel.titleState: MutableState<InputFieldState?> get() = editState.titleState

var WidgetEditViewModel.isWidgetLoaded: Boolean
    get() = editState.isWidgetLoaded
    set(value) { editState.isWidgetLoaded = value }

/** Navigation commands and dialogs the editor sends to its screen. */
val WidgetEditViewModel.settingsFlow: MutableSharedFlow<Any> get() = editState.settingsFlow

val WidgetEditViewModel.settings: Flow<Any> get() = editState.settingsFlow

fun WidgetEditViewModel.finish() = navigateBack()

fun WidgetEditViewModel.isFormValid(): Boolean = isFormValid

/** The name form's text under the name the view model reads. */
val ValidatedTextField.name: TextFieldValue get() = textFieldValue

fun ValidatedTextField.copy(name: TextFieldValue): ValidatedTextField = copy(textFieldValue = name)

val SelectedGroupState.selected: GroupUI? get() = selectedGroup

val GroupUI.value: NamedEntry get() = group
