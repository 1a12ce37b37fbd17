package app.status

/** A broker's connection status as the onboarding connect step shows it: the running ConnectionStatus. */
typealias BrokerConnectionStatus = app.connection.ConnectionStatus
