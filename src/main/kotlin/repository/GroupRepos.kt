package repository

import app.data.entity.WidgetGroup
import app.model2.NamedEntry
import app.storage.GroupOfWidgetRepository
import app.storage.dao
import app.data.dao.insert
import app.data.dao.update
import app.sync.GroupQuery
import common.InputFieldState
import model.GroupUi

/** One group for the older group editor: read by id, stored (new at the end of the list) or updated in its place. */
class GroupRepository(private val query: GroupQuery) {
    suspend fun load(id: Long): NamedEntry? = query.getById(id)

    suspend fun save(group: GroupUi) {
        val entity = WidgetGroup(Int.MAX_VALUE, group.id, group.name.text)
        if (group.id > 0L) query.groupRepo.dao.update(entity) else query.groupRepo.dao.insert(entity)
    }
}

/** The groups as a list, for the older group editor's picker. */
class GroupItemRepository(private val groups: GroupOfWidgetRepository) {
    suspend fun all(): List<NamedEntry> = groups.getGroups()
}

/** A stored group as the older group editor's form. */
class GroupMapper {
    fun toUi(entry: NamedEntry): GroupUi = GroupUi(entry.rowId, InputFieldState.of(entry.name))
}
