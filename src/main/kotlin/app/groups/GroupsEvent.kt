package app.groups

import app.ui.content.ButtonWidget
import scene.model.Scene

/** What the decompiled dashboard screen sends its view model (BrokerGroupViewModel.onEvent). */
sealed interface GroupsEvent {
    /** A click beside the items: the selection is cleared. */
    data object ClearSelection : GroupsEvent

    /** A scene chip was clicked. */
    data class SceneClick(val scene: Scene) : GroupsEvent

    /** A toolbar button was clicked. */
    data class ButtonClick(val button: ButtonWidget) : GroupsEvent
}
