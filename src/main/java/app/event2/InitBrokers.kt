/*
 * Action delivering the list of brokers to load into state.
 */
package app.event2

import d4.Broker

data class InitBrokers(val brokers: List<Broker>) : Action
