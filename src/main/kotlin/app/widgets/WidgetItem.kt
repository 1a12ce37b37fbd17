package app.widgets

/** A widget of a widget grid, shown by its label. */
interface WidgetItem {
    fun getLabel(): String
}
