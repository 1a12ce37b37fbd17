package app.group2

import app.model2.SortType

/** The list state before the first groups arrive: no groups, sorted by count. */
fun defaultGroupsScreenState(): GroupsScreenState = GroupsScreenState(0, emptyList<Any>(), SortType.BY_COUNT)
