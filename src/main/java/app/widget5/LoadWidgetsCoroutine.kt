/*
 * Rebuilds widgetsByGroupId from a widget list. Widgets are grouped by group id, each group is
 * keyed by the name from getById2 and sorted by the STICKY key, and the groups are then reordered
 * by the sort mode. It ends by sending an ItemClickLambda intent.
 */
package app.widget5

import app.logging.AppLogger
import app.group.getById2
import app.model2.SortMode
import app.widget.state.WidgetUI

internal suspend fun WidgetReducer.loadWidgets(
	widgets: List<WidgetUI>,
	sortMode: SortMode
) {
	// A fresh map replaces the old one, so groups from an earlier load are discarded.
	widgetsByGroupId = LinkedHashMap()
	val widgets = copyOf(widgets)
	widgets.groupBy { it.groupId }
		.forEach { (groupId, groupItems) ->
			try {
				// A group whose lookup or sort throws is logged and left out. Two ids that resolve
				// to the same name overwrite each other.
				widgetsByGroupId[appSettings.getById2(groupId).name] =
					groupItems.filterIsInstance<WidgetUI>().sortedByKey(WidgetSortKey.STICKY)
			} catch (thr: Throwable) {
				AppLogger.logger.warn(
					"values WidgetMainScreenUI: $groupItems", thr
				)
			}
		}


	// associateTo a LinkedHashMap keeps the sorted entry order.
	widgetsByGroupId = when (sortMode) {
		SortMode.NAME -> widgetsByGroupId.asIterable().sortedByKey(WidgetSortKey.NAME)
		SortMode.GROUP_NAME -> widgetsByGroupId.asIterable().sortedByKey(WidgetSortKey.GROUP)
		SortMode.INDEX -> widgetsByGroupId.asIterable().sortedByKey(WidgetSortKey.INDEX)
		// Reversing the group order turns groups A, B, C into C, B, A.
		SortMode.GROUP_INDEX -> widgetsByGroupId.asIterable()
			.sortedByKey(WidgetSortKey.GROUP)
			.reversed()
	}.associateTo(LinkedHashMap()) { it.key to it.value }

	intentProcessor.send(ItemClickLambda())
}
