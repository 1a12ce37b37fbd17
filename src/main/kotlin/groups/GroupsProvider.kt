package groups

import grouplist.GroupItem

/** The groups the other scene editor version offers. */
interface GroupsProvider {
    suspend fun groups(): List<GroupItem>
}
