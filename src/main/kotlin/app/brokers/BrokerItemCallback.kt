package app.brokers

import model.BrokerState

/** A broker card's click (kind 0) or long click (kind 1): hands the card's broker to its handler. */
class BrokerItemCallback(private val handler: (Any?) -> Unit, private val item: BrokerState, private val kind: Int) : () -> Unit {
    override fun invoke() = handler(item)
}
