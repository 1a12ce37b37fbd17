package app.onboarding.ui

/** The editor's name for BrokerCaller. */
typealias EditBrokerAction = BrokerCaller
