package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A range widget: its name and a slider; in edit mode a click edits it instead. */
@Composable
fun RangeWidgetView(
    widget: RangeWidget,
    editMode: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onValueChange: (Widget, Any) -> Unit,
) {
    Column(Modifier.clickable { if (editMode) onEdit() else onClick() }) {
        Text(widget.name)
        Slider(
            value = widget.value,
            onValueChange = { onValueChange(widget, it) },
            valueRange = widget.min..widget.max,
            enabled = !editMode,
        )
    }
}
