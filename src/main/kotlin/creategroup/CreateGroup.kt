package creategroup

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import app.onboarding2.NavigatePopBackStack
import app.ui.content.Command
import com.solderen.mqttclient.presentation.screen.create_group.CreateGroupViewModel
import common.InputFieldState
import kotlinx.coroutines.CoroutineScope
import model.GroupUi
import kotlin.coroutines.Continuation

/** The older group editor's state: its title and the name field. */
class GroupFormState(@StringRes val titleRes: Int, val name: MutableState<InputFieldState>)

/** What the older group editor reports. */
sealed interface GroupUiEvent {
    data class NameChanged(val text: String) : GroupUiEvent
    data object Done : GroupUiEvent
}

@Suppress("UNCHECKED_CAST")
private val CreateGroupViewModel.form get() = (uiState as kotlinx.coroutines.flow.MutableStateFlow<GroupFormState>).value

/** Loads the group when editing (else a new, unnamed one) into the form. */
class LoadGroupAction(val viewModel: CreateGroupViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = if (viewModel.isEditing) viewModel.groupRepository.load(viewModel.groupId) ?: return else null
        val group = entry?.let(viewModel.groupMapper::toUi) ?: GroupUi(0L, InputFieldState.of(""))
        viewModel.groupUi = group
        viewModel.form.name.value = group.name
        viewModel.isLoaded = true
    }
}

/** Applies one event: a new name goes to the form and the group, done saves. */
class GroupEventAction(val event: GroupUiEvent, val viewModel: CreateGroupViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        is GroupUiEvent.NameChanged -> {
            val name = InputFieldState.of(event.text)
            viewModel.groupUi = GroupUi(viewModel.groupUi?.id ?: 0L, name)
            viewModel.form.name.value = name
        }
        GroupUiEvent.Done -> viewModel.onDoneClick()
    }
}

/** Stores the group, then leaves the editor; a failure shows its message. */
class SaveGroupAction(val viewModel: CreateGroupViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.groupRepository.save(viewModel.groupUi) }
            .onSuccess { viewModel.events.emit(Command(NavigatePopBackStack.INSTANCE)) }
            .onFailure { viewModel.infoHandler.postMessageText(it.localizedMessage ?: "unknown") }
    }
}
