package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A toggle widget: its name and a switch; in edit mode a click edits it instead. */
@Composable
fun ToggleWidgetView(
    widget: ToggleWidget,
    editMode: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onValueChange: (Widget, Any) -> Unit,
) {
    Row(Modifier.clickable { if (editMode) onEdit() else onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Text(widget.name, Modifier.weight(1f))
        Switch(checked = widget.checked, onCheckedChange = { onValueChange(widget, it) }, enabled = !editMode)
    }
}
