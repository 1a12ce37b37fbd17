package app.widgets

/** What the user does with a widget of the list. */
sealed interface WidgetEvent {
    data class Click(val widget: Widget) : WidgetEvent
    data class Edit(val widget: Widget) : WidgetEvent
    data class ValueChange(val widget: Widget, val value: Any) : WidgetEvent
    data class Reorder(val from: Int, val to: Int) : WidgetEvent
}
