package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import connection.ConnectionState

/** Parts of the decompiled broker cards, called in their compiled form (composer and changed last). */
object BrokerComponents {
    /** A broker's connection switch: on while connected; a click hands [action] to [onClick] when [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BrokerStatus(
        modifier: Modifier,
        enabled: Boolean,
        action: Any?,
        state: ConnectionState,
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
}
