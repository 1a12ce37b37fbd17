/*
 * Event that carries the protocol type the user picked for the broker.
 */
package app.broker

import broker.ui.ProtocolType

internal data class AfterProtocolChanged(val protocol: ProtocolType) : Event
