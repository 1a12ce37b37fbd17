package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.groups.Delete
import app.groups.Edit
import app.groups.GroupsEvent
import app.ui.content.ButtonWidget
import com.solderen.mqttclient.R

/**
 * The dashboard's buttons: with a selection, edit (one item selected), delete and cancel; without
 * one, add where asked for. Each click is sent on as a button event.
 */
@Composable
fun GroupsToolbar(
    selectionActive: Boolean,
    title: String?,
    singleSelected: Boolean,
    sortVisible: Boolean,
    addVisible: Boolean,
    onEvent: (GroupsEvent) -> Unit,
) {
    Row {
        title?.let { Text(it) }
        @Composable
        fun button(label: String, button: ButtonWidget) =
            TextButton(onClick = { onEvent(GroupsEvent.ButtonClick(button)) }) { Text(label) }
        if (selectionActive) {
            if (singleSelected) button(stringResource(R.string.groups_toolbar_edit), ButtonWidget.Edit)
            button(stringResource(R.string.groups_toolbar_delete), ButtonWidget.Delete)
            button(stringResource(R.string.cancel), ButtonWidget.Cancel)
        } else if (addVisible) {
            button(stringResource(R.string.groups_toolbar_add), ButtonWidget.Add)
        }
    }
}
