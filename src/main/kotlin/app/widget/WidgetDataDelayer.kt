package app.widget

import app.storage.GroupOfWidgetRepository
import app.storage.WidgetGroupDeleteById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Takes a removed group out of the app: its row goes (WidgetGroupDeleteById). */
class WidgetDataDelayer(private val groups: GroupOfWidgetRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun unsubscribeBrokers(groupId: Long) {
        withContext(groups.context, WidgetGroupDeleteById(groups, groupId, null) as suspend CoroutineScope.() -> Unit)
    }
}
