package app.navigation

/** Where the broker list's add button leads: the broker editor for a new broker. */
class NavigateAdd : NavigationCommand("AddBroker/false") {
    override fun toString(): String = route
}
