package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.locals.LocalMessenger
import kotlinx.coroutines.flow.Flow

/** Shows each message of the flow in the screen's snackbar (with the action label, if any), then calls onShown. */
@Composable
fun MessagesEffect(messages: Flow<String>, actionLabel: String?, onShown: (() -> Unit)?) {
    val messenger = LocalMessenger.current
    LaunchedEffect(messages) {
        messages.collect { message ->
            messenger?.showSnackbar(message, actionLabel)
            onShown?.invoke()
        }
    }
}
