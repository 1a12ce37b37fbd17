package app.storage

/** The keys of the `settings` table. */
enum class SettingKey(val key: String) {
    SORT_TYPE(groupSortType),
}
