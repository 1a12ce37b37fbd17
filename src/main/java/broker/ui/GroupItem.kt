/*
 * Pairs a group with its widget count; the name and row id are read once at construction.
 */
package broker.ui

data class GroupItem(
    val groupUI: GroupUI,
    val countOfWidget: Int
){
    val title: String = groupUI.group.name
    val groupId: Long = groupUI.group.rowId
}
