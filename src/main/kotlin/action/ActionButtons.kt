package action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The button that turns the flag over: pressed, it reports the new value. */
@Composable
fun ActionButtons(enabled: Boolean, flag: Boolean, onButtonPressed: (Boolean) -> Unit) {
    IconButton(onClick = { onButtonPressed(!flag) }, enabled = enabled) {
        Icon(if (flag) Icons.Filled.Check else Icons.Filled.Close, contentDescription = null)
    }
}
