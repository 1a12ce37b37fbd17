/*
 * Gives the notification condition editor a Material 3 top bar. Its title comes from a string
 * resource, and the caller supplies its trailing actions.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solderen.mqttclient.R

/** The condition editor's top bar: its title and the given actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseAppBar(actions: @Composable RowScope.() -> Unit) {
    TopAppBar(title = { Text(stringResource(R.string.notification_editor_title)) }, actions = actions)
}
