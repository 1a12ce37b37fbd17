package app.groups

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

// Members of BrokerGroupViewModel that the decompiled dashboard screen (GroupsRoute) reads.

/** The title field is hidden when neither a broker nor a group is shown. */
val BrokerGroupViewModel.hideTitle: Boolean get() = isNewGroup

/** The dashboard's selection and all its widgets. */
val BrokerGroupViewModel.selection: GroupsSelection get() = GroupsSelection(items, reducer.widgets)

/** The short messages the dashboard's store posts. */
val BrokerGroupViewModel.messages: Flow<String> get() = reducer.messages.messageChannel.receiveAsFlow()

fun BrokerGroupViewModel.onTitleChange(text: String) {
    titleState.value = text
}

/** Hands the screen's event on: a background click clears the selection, scene and button clicks become intents. */
fun BrokerGroupViewModel.onEvent(event: GroupsEvent) {
    when (event) {
        GroupsEvent.ClearSelection -> items.clear()
        is GroupsEvent.SceneClick -> reducer.scenes.value.firstOrNull { it.scene.id == event.scene.id }?.let { onIntent(OnItemClick(it)) }
        is GroupsEvent.ButtonClick -> onIntent(OnCtrlButtonClick(event.button))
    }
}
