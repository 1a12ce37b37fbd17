/*
 * Builds an observable query for the stored value of the group sort-type preference: the key is
 * bound into a one-parameter SELECT on settings, wrapped in a DaoTask, turned into a Room flow and
 * then wrapped.
 */
package app.sync

import ab.f_2
import app.core.FlowWrapper
import app.data.dao.DaoTask
import app.data.dao.WidgetDao3
import app.layout.util.LayoutHelpers
import app.storage.PreferenceKeys
import app.storage.SettingsRepository

class SettingValueFlow(val settingsRepo: SettingsRepository, mode: Int) {
    fun observeValue(): FlowWrapper {
        val key = PreferenceKeys.groupSortType
        val dao: WidgetDao3 = settingsRepo.dao
        val query = LayoutHelpers.acquireStatement(1, "\n        SELECT value FROM settings\n        WHERE settingKey = ?\n    ")
        query.bindString(1, key)
        val tables = arrayOf("settings")
        val task = DaoTask(dao, 5, query)
        // re-runs the query whenever the settings table changes
        val flow = androidx.room.CoroutinesRoom.createFlow(dao.database, false, tables, task)
        return FlowWrapper(flow, 12)
    }
}
