package app.widget.state

import androidx.compose.runtime.MutableState

/** An item of the scene lists: its id, title and selection. */
abstract class SceneBaseUI {
    abstract val id: Long
    abstract val title: String
    abstract val selectedState: MutableState<Boolean>
}
