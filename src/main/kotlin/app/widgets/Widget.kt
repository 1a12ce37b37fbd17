package app.widgets

/** A widget of a dashboard as the widget list draws it: a button, a toggle or a range. */
sealed interface Widget {
    val id: Long
    val name: String
}
