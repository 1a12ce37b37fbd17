package app.storage

/**
 * Input-path matches always precede time-path matches in the flattened result, and duplicates are
 * kept.
 */
class SearchWidgetPropertyPathsContinuation internal constructor(
    private val repository: WidgetPropertyRepository,
    private val keyword: String
) {
    // Both lookups match the keyword anywhere in the path
    suspend operator fun invoke() = listOf(
        repository.widgetPropertyDao.findActiveInJsonPathsByKeyword("%$keyword%"),
        repository.widgetPropertyDao.findActiveTimeJsonPathsByKeyword("%$keyword%")
    ).flatten()
}
