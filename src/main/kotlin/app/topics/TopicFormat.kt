package app.topics

/** The wildcards a subscription topic may hold, with the line that explains each. */
enum class TopicFormat(val label: String) {
    SINGLE_LEVEL("+ matches one level"),
    MULTI_LEVEL("# matches all levels below"),
}
