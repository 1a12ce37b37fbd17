package app.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A single-line text field with a label (a string resource), shown in error while its text is not valid. */
@Composable
fun LabeledTextField(modifier: Modifier, state: FieldState, label: Int, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = !state.isValid,
        singleLine = true,
    )
}
