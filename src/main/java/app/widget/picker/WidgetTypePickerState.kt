/*
 * Immutable picker snapshot: the widget list and the selected item's index.
 */
package app.widget.picker

import app.widget.state.WidgetUI

data class WidgetTypePickerState(
    val items: List<WidgetUI>,
    val currentItemIndex: Int
)
