package app.brokers

import broker.ui.BrokerUI

/** A broker row's click: reports the broker's id to the list's click handler. */
class ItemClickLambda(val onItemClick: (Int) -> Unit, val kind: Int, val item: BrokerUI) : () -> Unit {
    override fun invoke() = onItemClick(item.id.toInt())
}
