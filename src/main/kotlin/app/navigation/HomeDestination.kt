package app.navigation

/** Home: the main screen's first tab, where the onboarding ends. */
object HomeDestination : NavigationCommand("Widgets")
