package app.forms

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.terminal.IconStyle
import app.terminal.WidgetIcon

/**
 * The icon choice of a widget form: the built-in icons in a row, the chosen one filled. Picking another calls
 * [onIconUrlChange]; the chosen one (or, for an address, its name) calls [onIconClick].
 */
@Composable
fun IconFieldContent(
    iconType: IconStyle,
    onIconClick: () -> Unit,
    iconOptions: List<WidgetIcon>,
    onIconUrlChange: (WidgetIcon) -> Unit,
    icon: WidgetIcon,
) {
    if (iconType == IconStyle.URL) {
        IconButton(onClick = onIconClick) { Text(icon.name) }
        return
    }
    Row {
        for (option in iconOptions) {
            if (option == icon) {
                FilledIconButton(onClick = onIconClick) { Icon(option.image, contentDescription = option.name) }
            } else {
                IconButton(onClick = { onIconUrlChange(option) }) { Icon(option.image, contentDescription = option.name) }
            }
        }
    }
}
