package app.group

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.broker3.DialogMessageBus
import app.model2.NamedEntry
import app.navigation.NavigateBack
import app.sync.GroupQuery
import app.ui.content.BaseViewModel
import app.ui.content.Command
import app.ui.content.DialogState
import app.ui.content.ValidatedTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch as launchIn

/** The calls of the group editor under the names GroupViewModel uses. */

/** Runs the block in the view model's scope. */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIn(block = block)

/** Leaves the screen. */
suspend fun BaseViewModel.signOut() = events.emit(Command(NavigateBack))

/** Emits NoOp (BaseViewModel.resetMessage). */
fun BaseViewModel.resetMessage() = BaseViewModel.resetMessage(this)

/** A dialog for the screen travels in a command whose destination is the dialog. */
suspend fun MutableSharedFlow<Command>.emit(dialog: DialogState) = emit(Command(dialog))

/** The group of an id; a missing group fails. */
suspend fun GroupQuery.getById2(id: Long): NamedEntry = checkNotNull(getById(id)) { "no group $id" }

fun ValidatedTextField.copyWithText(value: TextFieldValue): ValidatedTextField = ValidatedTextField.copyWithText(this, value)

fun DialogMessageBus.postMessage(message: String) = DialogMessageBus.postMessage(this, message)
