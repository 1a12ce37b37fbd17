/*
 * Collects the view model's state and one-off commands, and keeps any pending confirmation dialog
 * in local remembered state. Commands are gathered in a LaunchedEffect keyed on the view model, so
 * a new view model restarts that collection. System back and the top back arrow send the same
 * event. Each dialog button clears the dialog before its action runs, so an action that raises
 * another dialog replaces it.
 */
package app.group

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.NavigationCommand
import app.ui.content.ConfirmDialogItem
import app.ui.content.DialogState

/**
 * The group editor in plain Compose: back, the title, the name field and the save button, each
 * handing its event to GroupViewModel.onEvent. The view model's commands are carried out here: a
 * dialog is shown, a route is navigated to, and any other command (back, or NoOp after a save)
 * leaves the editor.
 */
@Composable
fun GroupScreen(viewModel: GroupViewModel, navController: NavHostController) {
    val state by viewModel.state.collectAsState()
    // Null means that no dialog is shown, and the value is kept only across recompositions.
    var dialog by remember { mutableStateOf<ConfirmDialogItem?>(null) }
    LaunchedEffect(viewModel) {
        // A DialogState destination must carry a ConfirmDialogItem, or the cast throws; navigation
        // applies the command's own nav options.
        viewModel.sharedEvents.collect { command ->
            when (val destination = command.destination) {
                is DialogState -> dialog = destination.type as ConfirmDialogItem
                is NavigationCommand -> navController.navigate(destination.route, command.navOptions)
                else -> navController.popBackStack()
            }
        }
    }
    // Intercepts system back so that the view model decides whether to leave or to ask first.
    BackHandler { viewModel.onEvent(BackEvent) }
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.onEvent(BackEvent) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(stringResource(state.titleId))
        }
        // The text is read from the MutableState inside TitleState, so typing redraws through that
        // state rather than through the collected flow.
        TextField(
            value = state.state.value.textFieldValue,
            onValueChange = { viewModel.onEvent(AfterTextChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Button(onClick = { viewModel.onEvent(DoneEvent) }, content = ButtonContent)
    }
    // Dismissing outside the dialog acts like the cancel button: both clear the dialog and run
    // backAction.
    dialog?.let { shown ->
        AlertDialog(
            onDismissRequest = { dialog = null; shown.backAction() },
            confirmButton = { TextButton({ dialog = null; shown.actionHandler() }) { Text(stringResource(shown.okLabel)) } },
            dismissButton = { TextButton({ dialog = null; shown.backAction() }) { Text(stringResource(shown.cancelText)) } },
            title = { Text(shown.title) },
        )
    }
}
