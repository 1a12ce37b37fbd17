package app.group2

/**
 * Suspends until SortTypeLoader returns.
 */
internal suspend fun GroupListViewModel.SortTypeLauncher() {
    // Reads the stored sort type on the IO dispatcher
    Aa.F_2.H(Ha.d_2.d) { SortTypeLoader() }
}
