package app.onboarding.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connection.ConnectedState
import app.connection.ConnectionStatus
import app.connection.Connecting
import app.layout.util.LayoutHelpers
import app.model.Icon2
import kotlinx.coroutines.delay

/** The connect step's header over the status: a mark of the connection's state. */
@Composable
fun LayoutHelpers.StatusHeader(modifier: Modifier, status: ConnectionStatus) {
    when (status) {
        is Connecting -> Unit
        is ConnectedState -> Icon(Icons.Filled.CheckCircle, null, modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
        else -> Icon(Icons.Filled.Warning, null, modifier.size(48.dp), tint = MaterialTheme.colorScheme.error)
    }
}

/** The connect step's status view: a spinner while connecting. */
@Composable
fun android.support.v4.media.session.a_2.c(modifier: Modifier, status: ConnectionStatus) {
    if (status is Connecting) CircularProgressIndicator(modifier.size(96.dp))
}

/** The connect step's countdown (the `SharedHelpers` the step names). */
object ConnectCountdown {
    /** Counts the seconds down from [durationMillis] to [fromMillis]. */
    @Composable
    fun Countdown(fromMillis: Long, durationMillis: Long, modifier: Modifier) {
        var left by remember(durationMillis) { mutableLongStateOf(durationMillis) }
        LaunchedEffect(durationMillis) {
            while (left > fromMillis) {
                delay(1000)
                left = (left - 1000).coerceAtLeast(fromMillis)
            }
        }
        Text("${left / 1000}", modifier)
    }
}

/** The text resource describing the list's icon: the list's own description. */
val Icon2.descriptionRes: Int get() = com.solderen.mqttclient.R.string.app_name
