package app.editor

import androidx.compose.runtime.State

/** An editor whose current entry goes last in each list it is handed (the router's kind 9). */
interface WidgetEditorViewModel {
    val currentEntry: State<Any?>
}
