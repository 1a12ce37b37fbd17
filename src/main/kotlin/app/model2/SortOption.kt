package app.model2

/** The sort a SortSelected event carries, under the name DispatchLambda imports. */
typealias SortOption = SortType
