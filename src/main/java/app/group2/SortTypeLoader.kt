package app.group2

import app.sort.SortType

internal suspend fun GroupListViewModel.SortTypeLoader() {
    val sortTypes = sortTypeStore.sortTypeFlow()
    // The flow's value must be a SortType, or the cast throws.
    sortType = Da.p_2.o(sortTypes) as SortType
    // Called after sortType is assigned, so the update sees the new value.
    updateState()
}
