package repository

import ui.WidgetItem

/** Deletes or copies the items selected on the older widget list. */
interface WidgetRepository {
    suspend fun delete(items: List<WidgetItem>)
    suspend fun clone(items: List<WidgetItem>)
}
