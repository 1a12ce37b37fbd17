/*
 * Lays out a property form's three path fields in a column spaced eight dp apart. The first two go
 * through a shared private field that lists suggestion chips beneath its text box. Each field only
 * reports typing, picks and Done back through callbacks. The caller owns every FieldState and
 * suggestion list, so nothing shown changes until the caller recomposes with new state.
 */
package app.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The topic, value JSON path and time JSON path fields of a property form. Typing calls the field's text
 * callback; picking a suggestion (topic, JSON path) or pressing Done (time path) calls its change callback.
 */
@Composable
fun JsonPathFieldsContent(
    topicTextFieldState: FieldState,
    suggestions: List<String>,
    onTopicTextChange: (String) -> Unit,
    isTopicValid: Boolean,
    onInJsonPathChange: (String) -> Unit,
    inJsonPathTextState: FieldState,
    jsonPathSuggestionState: List<String>,
    onInJsonPathTextChange: (String) -> Unit,
    isInJsonPathValid: Boolean,
    onTimeJsonPathChange: (String) -> Unit,
    timeJsonPathTextState: FieldState,
    onTimeJsonPathChanged: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The topic field passes onTopicTextChange for both typing and picking, so a picked
        // suggestion reaches the caller exactly as typed text does.
        SuggestedField(topicTextFieldState, isTopicValid, suggestions, onTopicTextChange, onTopicTextChange)
        // Unlike the topic field, typing and picking here go to separate callbacks.
        SuggestedField(inJsonPathTextState, isInJsonPathValid, jsonPathSuggestionState, onInJsonPathTextChange, onInJsonPathChange)
        // The time path has no suggestions, and its text is committed only by the keyboard's Done
        // action, which passes the text held in the state.
        OutlinedTextField(
            value = timeJsonPathTextState.text,
            onValueChange = onTimeJsonPathChanged,
            modifier = Modifier.fillMaxWidth(),
            isError = !timeJsonPathTextState.isValid,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onTimeJsonPathChange(timeJsonPathTextState.text) }),
        )
    }
}

@Composable
private fun SuggestedField(
    state: FieldState,
    isValid: Boolean,
    suggestions: List<String>,
    onTextChange: (String) -> Unit,
    onPick: (String) -> Unit,
) {
    // Shows as an error when either the caller's validity flag or the field state's own flag is
    // false.
    OutlinedTextField(
        value = state.text,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        isError = !isValid || !state.isValid,
        singleLine = true,
    )
    // One chip per suggestion follows the field in the caller's column, and an empty list shows
    // none.
    for (suggestion in suggestions) {
        SuggestionChip(onClick = { onPick(suggestion) }, label = { Text(suggestion) })
    }
}
