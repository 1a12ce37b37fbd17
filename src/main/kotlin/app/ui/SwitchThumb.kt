package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The switch's thumb: a small progress circle while loading, else the icon given, if any. */
@Composable
fun SwitchThumb(icon: Painter?, isLoading: Boolean, checked: Boolean) {
    if (isLoading) {
        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    } else if (icon != null) {
        Icon(icon, contentDescription = if (checked) "on" else "off", modifier = Modifier.size(16.dp))
    }
}
