/*
 * Draws a ValidatedTextField as a single-line outlined field that fills the width, with a
 * string-resource label and error styling while the state is invalid. The caller owns the
 * TextFieldValue and must feed onValueChange back into the state. Keyboard actions, keyboard
 * options, visual transformation and trailing icon pass straight through.
 */
package app.ui.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** A one-line outlined field of a ValidatedTextField, labelled by a string resource, in error while invalid. */
@Composable
fun ValidatedTextField(
    modifier: Modifier = Modifier,
    state: ValidatedTextField,
    label: Int,
    onValueChange: (TextFieldValue) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Passing the whole TextFieldValue keeps the cursor and selection under the caller's control.
    OutlinedTextField(
        value = state.textFieldValue,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        trailingIcon = trailingIcon,
        isError = !state.isValid,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
