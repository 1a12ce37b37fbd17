package app.navigation

/** ConnectBrokerRoute's parent: a destination given by its route. */
typealias WidgetGroupDao = NavigationCommand
