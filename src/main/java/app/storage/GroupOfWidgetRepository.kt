package app.storage

import app.data.dao.GroupOfWidgetDao
import kotlinx.coroutines.Dispatchers

/**
 * Wraps GroupOfWidgetDao; declares no operations of its own.
 */
class GroupOfWidgetRepository(
    @JvmField val groupOfWidgetDao: GroupOfWidgetDao,
) {
    val context = Dispatchers.IO
}
