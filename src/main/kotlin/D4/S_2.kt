// The obfuscated name of the scene list's item card (another version's): S_2.k draws a selectable, clickable row
// with the given trailing content.
package D4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import connection.ConnectionState

object S_2 {
    @Composable
    fun k(
        modifier: Modifier,
        isActive: Boolean,
        selected: Boolean,
        connectionState: ConnectionState,
        onSelect: () -> Unit,
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit,
    ) {
        val colors = MaterialTheme.colorScheme
        Surface(
            modifier = modifier.clickable(enabled = connectionState.isConnected, onClick = if (selected) onSelect else onClick),
            color = if (selected || isActive) colors.secondaryContainer else colors.surface,
        ) {
            Row(content = content)
        }
    }
}
