package app.navigation

/** Where a broker row leads: the broker editor for that broker. */
data class NavigateEdit(val brokerId: Long) : NavigationCommand("EditBroker/$brokerId") {
    override fun toString(): String = route
}
