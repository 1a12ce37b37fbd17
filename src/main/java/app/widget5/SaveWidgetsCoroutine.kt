/*
 * Maps widgets to their data form on the caller's context, then updates them through the group
 * store's widget repository on that repository's dispatcher.
 */
package app.widget5

import app.widget.state.WidgetUI
import kotlinx.coroutines.withContext

suspend fun WidgetReducer.saveWidgets(widgets: List<WidgetUI>) {
	val repo = groupStore.widgetRepo
	val mappedWidgets = widgets.map { it.toData() }
	withContext(repo.dispatcher) {
		repo.updateEntities(mappedWidgets, repo)
	}

}
