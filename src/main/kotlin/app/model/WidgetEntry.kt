package app.model

import androidx.compose.runtime.State

/** A widget offered for choosing: its title and its current value, drawn by the preview. */
class WidgetEntry(val title: String, val data: State<Any?>)
