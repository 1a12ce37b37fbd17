/*
 * Serves widget properties from WidgetPropertyDao: one property as a live Flow, one-off loads and
 * upserts on Dispatchers.IO, and a path search by keyword.
 */
package app.storage

import app.data.dao.WidgetPropertyDao
import app.widget.property.WidgetProperty2 as WidgetPropertyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

class WidgetPropertyRepository(
    val widgetPropertyDao: WidgetPropertyDao,
) {
    val widgetDao get() = widgetPropertyDao

    val context = Dispatchers.IO
    val dispatcher get() = context
    /**
     * Each call builds a new search continuation for the keyword and invokes it at once.
     */
    suspend fun queryWidgetPropertyPaths(keyword: String) = SearchWidgetPropertyPathsContinuation(this, keyword)()

    fun observeWidgetProperty(id: Long): Flow<WidgetPropertyModel?> {
        return widgetPropertyDao.getWidgetProperty(id)
            .mapNotNull {
                it?.let {
                    it.toModel()
                }
            }
    }

    suspend fun loadWidgetProperty(id: Long): WidgetPropertyModel? {
        return withContext(context) {
            widgetPropertyDao.getWidgetPropertyById(id)
        }
    }

    /**
     * Writes one row for the given model: an insert, or an update when its id exists. Returns
     * the row id.
     */
    suspend fun saveWidget(widgetPropertyModel: WidgetPropertyModel): Long {
        return withContext(context) {
            widgetPropertyDao.upsertWidgetProperty(widgetPropertyModel.toEntity())
        }
    }
}
