package app.action

import app.group2.CtrlButtonClick
import app.group2.ViewEvent
import app.ui.content.ButtonAdd

/** The empty group list's click (kind 6): asks the list's handler to add a group. */
class EventAction(val onEvent: (Nothing) -> Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onEvent as (ViewEvent) -> Unit)(CtrlButtonClick(ButtonAdd))
    }
}
