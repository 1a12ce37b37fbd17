/*
 * Event holding two widgets, an item and a target item.
 */
package app.widget5

import app.widget.state.WidgetUI

data class ReplaceItem(val item: WidgetUI, val targetItem: WidgetUI) : IndexLambda()
