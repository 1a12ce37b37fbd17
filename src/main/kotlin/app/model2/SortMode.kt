package app.model2

/** How the dashboard orders its groups of widgets (loadWidgets); the widgets of a group keep their own order. */
enum class SortMode {
    NAME,
    GROUP_NAME,
    INDEX,
    GROUP_INDEX,
}
