package app.storage

/** The repositories' name for the `state_of_connect` row. */
typealias StateOfConnectEntity = app.data.entity.BrokerSettingsRecord
