package session

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import connection.ConnectionState
import kotlinx.coroutines.flow.Flow

/** The connection screen's view model (another version's), as its screen reads it. */
abstract class ConnectionViewModel : ViewModel() {
    abstract val events: Flow<Any?>
    abstract val connectionState: State<ConnectionState?>
    abstract val timestamp: State<String>
    abstract val statusText: State<String>

    abstract fun onCloseClick()

    abstract fun onReconnectClick()

    abstract fun onDisconnectClick()
}
