package app.navigation

/** Where a broker row leads: the broker editor for that broker. */
data class NavigateEdit(val brokerId: Long) {
    override fun toString(): String = "EditBroker/$brokerId"
}
