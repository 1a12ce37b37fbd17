/*
 * Holds the group picker list and the selected index, and selectedGroup is null for -1 or for any
 * index past the end.
 */
package app.brokers2

import broker.ui.GroupUI

data class SelectedGroupState(
    val groups: List<GroupUI>,
    val selectedGroupIdx: Int
) {
    val selectedGroup: GroupUI? = groups.getOrNull(selectedGroupIdx)
}
