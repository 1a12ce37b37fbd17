package app.model2

/** The order of the group list; its name is what the settings keep. */
enum class SortType {
    BY_NAME,
    BY_COUNT,
}
