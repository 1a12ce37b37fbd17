package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.connection.ConnectionStatus
import kotlinx.coroutines.flow.Flow

/** Parts of the decompiled broker cards, called in their compiled form (composer and changed last). */
object BrokerComponents {
    /** A broker's connection switch: on while connected; a click hands [action] to [onClick] when [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BrokerStatus(
        modifier: Modifier,
        enabled: Boolean,
        action: Any?,
        state: ConnectionStatus,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val status: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Switch(state.isConnected, { onClick(action) }, enabled = enabled)
            }
        }
        (status as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Collects a view model's [events] while shown, handing each to [onEvent] when one is given. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CollectEvents(events: Flow<*>, onEvent: ((Any?) -> Unit)?, unused: Any?, composer: Composer, changed: Int) {
        val collect: @Composable () -> Unit = { LaunchedEffect(events) { events.collect { onEvent?.invoke(it) } } }
        (collect as (Composer, Int) -> Unit)(composer, 0)
    }
}
