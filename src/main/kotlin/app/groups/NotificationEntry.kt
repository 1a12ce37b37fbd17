package app.groups

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.di.InjectedApplication
import app.di.SingletonComponentImpl
import app.storage.conditionIdOf
import app.widget.property.WidgetProperty2
import com.solderen.mqttclient.R
import kotlinx.coroutines.launch

/** The main screen's navigation, for the dashboard's ways to other screens. */
val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }

/** A property's notification entry: opens the condition editor on the property's condition. */
@Composable
fun NotificationEntry(property: WidgetProperty2) {
    val navController = LocalNavController.current ?: return
    val graph = (LocalContext.current.applicationContext as? InjectedApplication)?.generatedComponent() as? SingletonComponentImpl ?: return
    val scope = rememberCoroutineScope()
    IconButton(onClick = {
        scope.launch {
            val id = graph.provideNotificationRepositoryProvider.get().conditionIdOf(property.id)
            navController.navigate("EditNotification/$id")
        }
    }) {
        Icon(Icons.Filled.Notifications, contentDescription = stringResource(R.string.notification_editor_title) + ": " + property.name)
    }
}
