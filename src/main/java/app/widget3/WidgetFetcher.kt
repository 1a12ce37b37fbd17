/*
 * Supplies a widget to work with: the first widget that is not disabled, or else a new widget in
 * the first group, saved and returned with its new id.
 */
package app.widget3

import app.storage.GroupOfWidgetRepository
import app.storage.WidgetRepository
import app.widget.model.WidgetModel
import kotlinx.coroutines.withContext

class WidgetFetcher(
    private val widgetRepo: WidgetRepository ,
    private val groupRepo: GroupOfWidgetRepository
) {
    public suspend fun fetchWidget(): WidgetModel {
        val l = ""
        val defaultGroup = withContext(groupRepo.dispatcher) {
            groupRepo.list()
        }.first()
        return WidgetModel(
            name = l,
            group = defaultGroup,
            properties = listOf(),
        )
    }
    public suspend fun findFirstEnabled(): WidgetModel? {
        val widgets = withContext(widgetRepo.dispatcher) {
            widgetRepo.list()
        }
        widgets.firstOrNull {
            !it.disabled
        }?.let {
            return it
        }
        // This is reached only when no widget is enabled, which includes an empty list.
        val l = fetchWidget()
        return l.copy(
            id = withContext(widgetRepo.dispatcher) {
                widgetRepo.save(l)
            },
        )
    }
}
