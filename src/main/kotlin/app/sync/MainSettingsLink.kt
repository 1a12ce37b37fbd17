package app.sync

import app.model2.SortType
import app.storage.SettingsRepository
import kotlinx.coroutines.flow.Flow

/** The settings the group list keeps: its sort type. */
class MainSettingsLink(val settings: SettingsRepository) {
    /** The stored sort type (SettingValueFlow's query), again on each change; BY_COUNT while none is stored. */
    @Suppress("UNCHECKED_CAST")
    fun observeSortType(): Flow<SortType> = SettingValueFlow(settings, 0).observeValue() as Flow<SortType>
}
