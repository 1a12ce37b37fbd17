package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A broker's connect switch: on while its connection is wanted; the checked track takes the
 * primary colour once the broker is connected, the outline colour while it is still connecting.
 */
@Composable
fun ConnectionToggle(
    modifier: Modifier,
    isChecked: Boolean,
    isConnected: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = isEnabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = if (isConnected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
        ),
    )
}
