package app.group2

/**
 * Suspends until SortTypeLoader returns.
 */
internal suspend fun GroupListViewModel.SortTypeLauncher() {
    // Reads the stored sort type on the IO dispatcher
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { SortTypeLoader() }
}
