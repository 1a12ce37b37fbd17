/*
 * Shows the screen's title in a single-line outlined field that spans the width with 16 dp side
 * padding. Edits go to the caller, who holds the value.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screen's title as an editable field; read-only when asked. */
@Composable
fun TitleField(readOnly: Boolean, value: String, onValueChange: (String) -> Unit) {
    // readOnly still lets the text be focused and selected, but it blocks edits.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        readOnly = readOnly,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
}
