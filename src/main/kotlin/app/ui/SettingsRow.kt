package app.ui

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A settings line: an icon, a title and what stands at its end. */
@Composable
fun SettingsRow(icon: @Composable () -> Unit, title: String, trailingContent: @Composable () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        leadingContent = icon,
        trailingContent = trailingContent,
    )
}
