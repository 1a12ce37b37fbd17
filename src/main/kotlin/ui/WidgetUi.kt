package ui

import domain.Widget

/** A widget on the older widget list. */
interface WidgetUi : WidgetItem {
    fun widget(): Widget
}
