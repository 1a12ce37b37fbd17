/*
 * Keeps the text field's value in the caller's SearchTextState rather than in the caller's own
 * state, so the field shows its text even when the caller only listens to changes.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.content.SearchTextState

/** A text field that keeps its text in its own [state] and hands each edit on to [onValueChange]. */
@Composable
fun IsolatedTextField(
    modifier: Modifier = Modifier,
    state: SearchTextState,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The state is written before onValueChange runs, so the callback already sees the new text in
    // state.
    OutlinedTextField(
        value = state.text,
        onValueChange = {
            state.text = it
            onValueChange(it)
        },
        modifier = modifier,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
    )
}
