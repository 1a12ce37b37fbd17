/*
 * Right-aligned Cancel and OK buttons for a dialog whose open flag is the shared state. Cancel
 * only sets the state to false. OK runs an AppSettingsLauncher, which also sets it to false and
 * then opens the app details settings. Mode 0 builds the launcher with mode 0 and every other mode
 * with mode 1, and both launcher modes behave the same.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Button row of the permission dialog: dismiss, then open the app's system settings.
class NotificationSettingsContent(
    private val state: MutableState<Any?>,
    private val context: Context,
    private val mode: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (mode) {
                0 -> {
                    // Closes the dialog without leaving the app.
                    TextButton(onClick = { state.value = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    Spacer(Modifier.width(20.dp))
                    TextButton(
                        onClick = remember(state, context) {
                            AppSettingsLauncher(state, context, 0)
                        },
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                }

                else -> {
                    TextButton(onClick = { state.value = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    Spacer(Modifier.width(20.dp))
                    TextButton(
                        onClick = remember(state, context) {
                            AppSettingsLauncher(state, context, 1)
                        },
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}
