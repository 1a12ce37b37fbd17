/*
 * Builds the notification edit screen: a scaffold whose top bar holds a save button and whose body
 * renders the form from the view model's state. Loading and editing states both yield a form, so
 * the form stays on screen while a header loader fades in over it during loading. Every user
 * action and the save button reach the view model as intents.
 */
package notification.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.event.EditNotificationIntent
import app.event.EditingState
import app.event.LoadingState
import app.util2.HeaderText
import app.ui.BaseAppBar
import app.ui.EditForm

@Composable
fun NotificationEditScreenContent(padding: PaddingValues, viewModel: EditNotificationViewModel) {
    val state by viewModel.state.collectAsState()
    Box(modifier = Modifier.padding(padding).fillMaxSize()) {
        // LoadingState carries the form being loaded, so the fields stay visible rather than blank
        // while loading.
        val editingState = when (val it = state) {
            is EditingState -> it
            is LoadingState -> it.form
        }

        EditForm(state = editingState, onIntent = viewModel::onIntent)

        // Loader shown over the form while loading
        AnimatedVisibility(
            visible = state is LoadingState,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { HeaderText(null) }
        )
    }
}

@Composable
fun NotificationEditTopAppBar(viewModel: EditNotificationViewModel) {
    // Save is only sent as an intent; this button does no saving or navigation itself.
    IconButton(onClick = { viewModel.onIntent(EditNotificationIntent.Save) }) {
        Icon(Icons.Default.Done, contentDescription = null)
    }
}

@Composable
fun NotificationEditScreen(
    viewModel: EditNotificationViewModel = hiltViewModel()
) {
    Scaffold(
        topBar = { BaseAppBar { NotificationEditTopAppBar(viewModel) } },
        content = { NotificationEditScreenContent(it, viewModel) }
    )
}
