package app.data.dao

/** The repositories' name for the DAO of `state_of_connect`. */
typealias StateOfConnectDao = BrokerDao2
