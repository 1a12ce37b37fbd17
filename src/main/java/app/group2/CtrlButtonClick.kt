/*
 * View event wrapping a pressed button; its toString text feeds onEvent5's analytics.
 */
package app.group2

import app.ui.content.ButtonWidget

data class CtrlButtonClick(
    val button: ButtonWidget,
) : ViewEvent {
    override fun toString(): String = "OnCtrlButtonClick(button=$button)"
}
