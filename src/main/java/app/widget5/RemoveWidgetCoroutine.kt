/*
 * Deletes a widget from the data cache by its data id, ignores any failure through runCatching,
 * and returns a new ItemClickLambda.
 */
package app.widget5

import app.logging.AppLogger
import app.widget.state.WidgetUI

internal suspend fun WidgetReducer.removeWidget(widget: WidgetUI): ItemClickLambda {
	AppLogger.logger.debug("onRemoveWidget widget=$widget")
	runCatching { dataCache.deleteWidget(widget.toData().id) }
	return ItemClickLambda()
}
