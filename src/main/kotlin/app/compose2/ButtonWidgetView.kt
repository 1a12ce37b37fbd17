package app.compose2

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widgets.ButtonWidget

/** A button widget; in edit mode a press edits it instead of sending. */
@Composable
fun ButtonWidgetView(widget: ButtonWidget, editMode: Boolean, onClick: () -> Unit, onEdit: () -> Unit) {
    Button(onClick = { if (editMode) onEdit() else onClick() }) {
        Text(widget.name)
    }
}
