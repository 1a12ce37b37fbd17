/*
 * Waits for the repository's first sort type, stores it in sortType, then calls updateState2.
 */
package app.group2

import app.model2.SortType
import kotlinx.coroutines.flow.first

internal suspend fun GroupListViewModel.SortTypeLoader() {
    val sortTypes = repository.observeSortType()
    sortType = sortTypes.first() as SortType
    updateState2()
}
