package app.navigation

/** The main screen, where the onboarding ends: home's route (tab and id as the caller gives them). */
class MainDestination(val tab: Int, val id: Long) : NavigationCommand(HomeDestination.route)
