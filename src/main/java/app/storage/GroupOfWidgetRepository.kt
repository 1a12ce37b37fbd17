package app.storage

import app.data.dao.GroupOfWidgetDao
import kotlinx.coroutines.Dispatchers

/**
 * Wraps GroupOfWidgetDao; declares no operations of its own.
 */
class GroupOfWidgetRepository(
    private val groupOfWidgetDao: GroupOfWidgetDao,
) {
    private val context = Dispatchers.IO
}
