// The obfuscated name of the connection screen's body (another version's): f_2.d shows the status text and time,
// a reconnect action while disconnected, and the given actions row.
package j6

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import connection.ConnectionState

object f_2 {
    @Composable
    fun d(
        state: ConnectionState?,
        statusText: String,
        timestamp: String,
        onReconnect: () -> Unit,
        actions: @Composable () -> Unit,
    ) {
        Column {
            Text(statusText)
            Text(timestamp)
            if (state != null && !state.isConnected) {
                TextButton(onReconnect) { Text("Reconnect") }
            }
            actions()
        }
    }
}
