/*
 * Maps the names used by the widget editor's lambdas onto the view model's own members; most
 * entries just forward. The launch helpers run blocks in viewModelScope, so the blocks are
 * cancelled when the view model is cleared. Back navigation goes out as a NavigateEvent on the
 * events flow.
 */
package app.brokers2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.model2.NamedEntry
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

/** The older widget editor's members that its lambdas read under other names. */
internal fun WidgetEditViewModel.launchInScope(context: CoroutineContext = EmptyCoroutineContext, block: suspend () -> Unit): Job =
    viewModelScope.launch(context) { block() }

/**
 * The ConfirmBackClickLambda overload starts that block in the view model's scope with an empty
 * extra context.
 */
internal fun WidgetEditViewModel.launchInScope(block: ConfirmBackClickLambda): Job = launchInScope { block() }

val WidgetEditViewModel.uiEvents: MutableSharedFlow<Command> get() = events

/**
 * tryEmit does not suspend: if the events flow cannot take the command right now, it returns false
 * and the back command is dropped.
 */
fun WidgetEditViewModel.navigateBack() { events.tryEmit(NavigateEvent(null)) }

val WidgetEditViewModel.currentWidget: EditedWidget? get() = getCurrentWidget

internal suspend fun WidgetEditViewModel.addPropertyId(): Result<Long> = addProperty()

internal suspend fun WidgetEditViewModel.emitPropertySelected(propertyId: Long) = navigateToProperty(propertyId)

fun WidgetEditViewModel.getWidgetPropertyId(): Long = widgetPropertyId

/**
 * This and updateCurrentWidget both run loadWidgets, so loading a widget and updating the current
 * one take the same path.
 */
internal suspend fun WidgetEditViewModel.loadWidgetsAndSelect(widget: EditedWidget) = loadWidgets(widget)

internal suspend fun WidgetEditViewModel.updateCurrentWidget(widget: EditedWidget) = loadWidgets(widget)

fun WidgetEditViewModel.onCurrentWidgetChanged2(index: Int) = onCurrentWidgetIndexChanged(index)

/**
 * A collected widget only refreshes whether Save is enabled.
 */
fun WidgetEditViewModel.onWidgetCollected() = refreshSaveStatus()

/** The dialog's OK: the selected widget is chosen again, marking its properties. */
fun WidgetEditViewModel.updateWidgetIndexState() = onCurrentWidgetIndexChanged(currentWidgetIndex.value?.selectedIndex ?: 0)

/** What WidgetUpdateJob collects: the editor's navigation commands and dialogs. */
val WidgetEditViewModel.settings: Flow<Any> get() = settingsFlow

/**
 * finish sends the same back command as navigateBack.
 */
fun WidgetEditViewModel.finish() = navigateBack()

fun WidgetEditViewModel.isFormValid(): Boolean = isFormValid

/** The name form's text under the name the view model reads. */
val ValidatedTextField.name: TextFieldValue get() = textFieldValue

/**
 * Replaces only the text and keeps every other value of the field.
 */
fun ValidatedTextField.copy(name: TextFieldValue): ValidatedTextField = copy(textFieldValue = name)

/**
 * Null while no group is selected.
 */
val SelectedGroupState.selected: GroupUI? get() = selectedGroup

val GroupUI.value: NamedEntry get() = group
