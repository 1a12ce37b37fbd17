/*
 * Event carrying the value field's new text and selection.
 */
package app.event

import androidx.compose.ui.text.input.TextFieldValue

data class ValueChange(val value: TextFieldValue) : PendingState
