package screens

/** The older screens' destinations, by the app's routes. */
class AddBrokerScreen {
    val route = "AddBroker/false"
}

data class EditBrokerScreen(val brokerId: Long) {
    val route = "EditBroker/$brokerId"
}

object AddGroupScreen {
    const val route = "EditGroup/0"
}

data class EditGroupScreen(val groupId: Long) {
    val route = "EditGroup/$groupId"
}
