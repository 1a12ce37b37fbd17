package app.sync

import app.model2.NamedEntry
import app.storage.WidgetGroupListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Loads all groups on the group repository's context.
internal fun allGroupsBlock(owner: GroupQuery): suspend (CoroutineScope) -> List<NamedEntry> = {
    val repo = owner.groupRepo
    withContext(repo.context, WidgetGroupListQuery(repo, null) as suspend CoroutineScope.() -> List<NamedEntry>)
}
