package navigation

import app.navigation.NavigationCommand

/** A destination whose route carries arguments: [createRoute] fills them in. */
abstract class NavigateWithArgs(route: String) : NavigationCommand(route) {
    abstract fun createRoute(): String
}
