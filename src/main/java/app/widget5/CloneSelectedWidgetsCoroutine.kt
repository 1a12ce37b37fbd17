/*
 * Clones the widgets held in the current widget state, then clears the selection and returns a new
 * ItemClickLambda.
 */
package app.widget5

import app.logging.AppLogger
import app.widget.state.WidgetUI

internal suspend fun WidgetReducer.cloneSelectedWidgets(): ItemClickLambda {
	AppLogger.logger.debug("cloneSelectedWidgets()")
	// Entries that are not WidgetUI are dropped, so only widget ids are passed on; an empty state
	// gives cloneWidgets no ids.
	val selectedItemsIds: List<Long> = widgetStateHolder.current()
		.mapNotNull { if (it !is WidgetUI) null else it }
		.map { it.toData().id }
	widgetStore.cloneWidgets(*selectedItemsIds.toTypedArray())
	clearSelection()
	return ItemClickLambda()
}
