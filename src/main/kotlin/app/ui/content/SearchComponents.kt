/*
 * Provides the topic form's field with suggestions. AutoCompleteTextField takes an explicit
 * composer and a defaults bitmask, and it uses the bitmask to resolve the test tag and the enabled
 * flag. It then runs SuggestionField, which keeps its own expanded flag. Typing opens a dropdown
 * of the given suggestions, and picking one passes it to onValueChange and closes the menu. The
 * shown text and the error state both come from the ValidatedTextField, so the caller must update
 * that state in onValueChange for typing or picks to appear.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.PopupProperties

/** The topic form's text field with suggestions, in compiled form. */
object SearchComponents {
    /**
     * A labelled field of [state]; typing opens the [suggestions] below it. A set bit of defaults takes the
     * default: 16 no test tag, 32 enabled.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AutoCompleteTextField(
        modifier: Modifier, state: ValidatedTextField, suggestions: List<String>, label: Int, testTag: String?,
        enabled: Boolean, maxLines: Int, onSearch: (() -> Unit)?, ignoreKeyboard: Boolean,
        onValueChange: ((String) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Bit 16 set means the caller left testTag out. For example, defaults 48 (16 + 32) gives
        // no tag and forces enabled to true.
        val tag = if (defaults and 16 != 0) null else testTag
        val isEnabled = if (defaults and 32 != 0) true else enabled
        // A null onValueChange becomes a no-op, so typing still opens the menu but passes the text
        // nowhere.
        val field: @Composable () -> Unit = {
            SuggestionField(modifier, state, suggestions, label, tag, isEnabled, onValueChange ?: {})
        }
        (field as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun SuggestionField(
        modifier: Modifier, state: ValidatedTextField, suggestions: List<String>, label: Int, testTag: String?,
        enabled: Boolean, onValueChange: (String) -> Unit
    ) {
        // Remembered at this call site, so the menu's open state survives recomposition but resets
        // when the field leaves composition.
        var expanded by remember { mutableStateOf(false) }
        Column(modifier) {
            // Only the text of textFieldValue is passed. The field therefore keeps its own cursor
            // and selection.
            OutlinedTextField(
                value = state.textFieldValue.text,
                onValueChange = {
                    onValueChange(it)
                    expanded = true
                },
                modifier = Modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it },
                enabled = enabled,
                label = { Text(stringResource(label)) },
                isError = !state.isValid,
                singleLine = true,
            )
            // The menu opens only while expanded, enabled and non-empty, so an empty suggestion
            // list keeps it closed even after typing. The non-focusable popup leaves keyboard
            // focus in the text field.
            DropdownMenu(
                expanded = expanded && enabled && suggestions.isNotEmpty(),
                onDismissRequest = { expanded = false },
                properties = PopupProperties(focusable = false),
            ) {
                // Each pick sends the whole suggestion as the new value, replacing the typed text.
                suggestions.forEach { suggestion ->
                    DropdownMenuItem(text = { Text(suggestion) }, onClick = {
                        onValueChange(suggestion)
                        expanded = false
                    })
                }
            }
        }
    }
}
