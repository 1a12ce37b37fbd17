package app.widget5

import app.data.dao.ActionWriteCallable
import app.storage.WidgetRepository
import app.widget.entity2.WidgetDB
import app.widget.state.WidgetUI

/** The widgets with [item] moved to [targetItem]'s place, each at its new position. */
fun WidgetReducer.replaceItem(items: List<WidgetUI>, item: WidgetUI, targetItem: WidgetUI): List<WidgetUI> {
    val moved = items.filter { it.defId != item.defId }.toMutableList()
    moved.add(items.indexOfFirst { it.defId == targetItem.defId }, item)
    moved.forEachIndexed { index, widget -> widget.position = index }
    return moved
}

/** Keeps the widgets' positions. */
suspend fun WidgetReducer.saveOrder(items: List<WidgetUI>) = saveWidgets(items)

/** Updates each widget's row (ActionWriteCallable kind 1). */
fun WidgetRepository.updateEntities(entities: List<WidgetDB>, repo: WidgetRepository) {
    entities.forEach { ActionWriteCallable(repo.widgetDao, it, 1).call() }
}
