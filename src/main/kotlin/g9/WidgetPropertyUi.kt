package g9

/** A widget's property as the widget detail lists it. */
data class WidgetPropertyUi(val id: Long, val name: String)
