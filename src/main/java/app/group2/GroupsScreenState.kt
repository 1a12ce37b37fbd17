package app.group2

import app.sort.SortType

/**
 * An empty groups list makes the screen show its placeholder instead of the list.
 */
data class GroupsScreenState(
    val titleId: Int,
    val groups: List<*>,
    val sortType: SortType
)
