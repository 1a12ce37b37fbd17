package app.widget3

import app.data.dao.WidgetRelationsLoader
import app.model.WidgetModel
import app.storage.getWidgetById
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads one widget by id from the widget DAO (an empty one of that id when there is no such row). */
class WidgetLoadBlock(
    val store: WidgetRelationsLoader?,
    val widgetId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> WidgetModel {
    override suspend fun invoke(scope: CoroutineScope): WidgetModel {
        val widget = store?.getWidgetById(widgetId)?.widget ?: return WidgetModel(id = widgetId)
        return WidgetModel(id = widget.id, name = widget.name, position = widget.position)
    }
}
