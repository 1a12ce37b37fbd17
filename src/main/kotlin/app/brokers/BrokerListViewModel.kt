package app.brokers

/** The brokers list's view model under the name another version gives it. */
typealias BrokerListViewModel = BrokerViewModel
