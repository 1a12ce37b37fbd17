package app.navigation

/** The start view model's channel targets that SettingsChangeCollector sends to. */
enum class NavigationTarget {
    RECEIVE_SERVICE,
    DEFAULT,
}
