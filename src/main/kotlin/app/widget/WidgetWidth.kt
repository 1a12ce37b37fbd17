package app.widget

/** A widget's width on screen, in dp. */
data class WidgetWidth(val dp: Int)
