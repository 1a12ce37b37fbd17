package app.brokers

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.model.HeaderModel

/** The header model's icon, as a button's leading icon. */
@Composable
fun HeaderIcon(header: HeaderModel) {
    Icon(header.icon, contentDescription = null)
}
