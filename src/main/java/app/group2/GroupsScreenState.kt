/*
 * Holds the screen state: a title id, the groups and the sort type; an empty groups list selects
 * the placeholder.
 */
package app.group2

import app.model2.SortType

data class GroupsScreenState(
    val titleId: Int,
    val groups: List<*>,
    val sortType: SortType
)
