/*
 * Action reporting which Broker item was clicked, carried as brokerItem.
 */
package app.event2

import d4.Broker

data class BrokerItemClick(val brokerItem: Broker) : Action
