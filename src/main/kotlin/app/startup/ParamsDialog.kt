package app.startup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import app.broker3.DialogMessageBus
import app.broker3.DialogMessageParams
import kotlinx.coroutines.flow.first

/**
 * The root screen's dialogs posted with a title and a description (the bus's paramsChannel), one at a
 * time: each shows its title, its description and a button that closes it; then the next one is taken.
 */
@Composable
fun ParamsDialog(bus: DialogMessageBus) {
    val shown = remember { mutableStateOf<DialogMessageParams?>(null) }
    LaunchedEffect(bus) {
        for (params in bus.paramsChannel) {
            shown.value = params
            snapshotFlow { shown.value }.first { it == null }
        }
    }
    val params = shown.value ?: return
    AlertDialog(
        onDismissRequest = { shown.value = null },
        confirmButton = { TextButton(onClick = { shown.value = null }) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(params.title) },
        text = { Text(params.description) },
    )
}
