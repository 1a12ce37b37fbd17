package scene

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow

/** A scene row's state (another version's), as its list item reads it. */
interface SceneUi {
    val isConnected: Flow<Boolean>
    val isOn: Flow<Boolean>
    val isActive: State<Boolean>
}
