package app.navigation

/** Where the broker list's add button leads: the broker editor for a new broker. */
class NavigateAdd {
    override fun toString(): String = "AddBroker/false"
}
