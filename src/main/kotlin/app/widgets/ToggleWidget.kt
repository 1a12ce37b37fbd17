package app.widgets

/** A widget that switches between on and off. */
data class ToggleWidget(override val id: Long, override val name: String, val checked: Boolean) : Widget
