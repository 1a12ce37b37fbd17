package status

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/**
 * A broker's connection banner: a spinner while connecting, the seconds until the next try while
 * disconnected, and a retry button that reports whether the broker was connected.
 */
@Composable
fun BrokerStatusContent(
    isConnecting: Boolean,
    isConnected: Boolean,
    isDisconnected: Boolean,
    onClick: (Boolean) -> Unit,
    enabled: Boolean,
    timerFlow: Flow<Long>,
) {
    val seconds = timerFlow.collectAsState(0L).value
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isConnecting) CircularProgressIndicator(Modifier.padding(4.dp))
        if (isDisconnected && seconds > 0) Text("$seconds")
        IconButton(onClick = { onClick(isConnected) }, enabled = enabled) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}
