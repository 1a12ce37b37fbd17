package groupsdata

import app.model.GroupWithWidgetCount
import app.widget.WidgetDataDelayer
import app.widget.WidgetGroupDao
import app.widget.observeGroupsWithWidgetCount
import kotlinx.coroutines.flow.Flow

/** The groups with their widget counts, as the older groups list watches them. */
class WidgetGroupsRepo(private val dao: WidgetGroupDao) {
    fun observe(): Flow<List<GroupWithWidgetCount>> = dao.observeGroupsWithWidgetCount()
}

/** Removes a group for the older groups list, as the running groups tab does. */
class GroupsRepo(private val delayer: WidgetDataDelayer) {
    suspend fun remove(groupId: Long) = delayer.unsubscribeBrokers(groupId)
}
