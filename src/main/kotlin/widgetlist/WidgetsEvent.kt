/*
 * Each gesture on the list is one subclass: Click and LongClick carry the WidgetItem itself, and
 * SceneSwitch carries the SceneUi with its new enabled state.
 */
package widgetlist

import action.WidgetsAction
import ui.SceneUi
import ui.WidgetItem

/** What the user does on the older widget list. */
sealed class WidgetsEvent {
    data class ItemClick(val item: Long, val state: String) : WidgetsEvent()
    data class Click(val item: WidgetItem) : WidgetsEvent()
    data class LongClick(val item: WidgetItem) : WidgetsEvent()
    data class Action(val action: WidgetsAction) : WidgetsEvent()
    data class SceneSwitch(val scene: SceneUi, val enabled: Boolean) : WidgetsEvent()
}
