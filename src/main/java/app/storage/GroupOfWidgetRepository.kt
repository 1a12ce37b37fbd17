/*
 * Gives coroutine access to widget groups by running the group-list query on Dispatchers.IO.
 */
package app.storage

import app.data.dao.GroupOfWidgetDao
import app.model2.NamedEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupOfWidgetRepository(
    @JvmField val groupOfWidgetDao: GroupOfWidgetDao,
) {
    val context = Dispatchers.IO
    /**
     * WidgetGroupListQuery is built with this repository and a null argument, then run as the
     * withContext block.
     */
    @Suppress("UNCHECKED_CAST") suspend fun getGroups() = withContext(context, WidgetGroupListQuery(this, null) as suspend CoroutineScope.() -> List<NamedEntry>)
}
