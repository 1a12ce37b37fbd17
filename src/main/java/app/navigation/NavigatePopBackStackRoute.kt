/*
 * Navigation command holding a route string, passed to NavigationCommand, plus an inclusive flag.
 */
package app.navigation

data class NavigatePopBackStackRoute(
    val _route: String,
    val inclusive: Boolean
) : NavigationCommand(_route) {
    override fun toString(): String = "NavigatePopBackStackTo(_route=$_route, inclusive=$inclusive)"
}
