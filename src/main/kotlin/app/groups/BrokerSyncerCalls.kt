package app.groups

import app.sync.BrokerSyncer

/** The broker with its connection state, as the dashboard's title loader asks for it. */
suspend fun BrokerSyncer.getById(id: Long) = syncBroker(id)
