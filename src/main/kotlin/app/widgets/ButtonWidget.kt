package app.widgets

/** A widget that sends its command when pressed. */
data class ButtonWidget(override val id: Long, override val name: String) : Widget
