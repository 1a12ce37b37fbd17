package app.widget5

import app.model.WidgetModel

/** Kind 0 keeps the widgets of the primary filter's id, kind 1 those with an item of the secondary filter's broker. */
class WidgetPredicate(private val state: WidgetUiState, private val kind: Int) : (WidgetModel) -> Boolean {
    override fun invoke(widget: WidgetModel): Boolean = when (kind) {
        0 -> widget.id == state.primaryFilterId
        else -> widget.items.any { it.broker.id == state.secondaryFilterId }
    }
}
