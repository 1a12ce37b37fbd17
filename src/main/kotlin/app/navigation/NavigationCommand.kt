package app.navigation

/**
 * A destination given by its route.
 */
open class NavigationCommand(open val route: String)
