package app.ui.content

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The text of a field with suggestions (AutoCompleteTextField): what the field shows and the user edits. */
class SearchTextState(initial: String = "") {
    var text: String by mutableStateOf(initial)
}
