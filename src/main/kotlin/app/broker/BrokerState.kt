package app.broker

import broker.ui.BrokerUI
import broker.ui.ProtocolType

/** The broker editor's screen state: its title, the broker being edited and the protocols to pick from. */
data class BrokerState(
    val titleResId: Int,
    val brokerUI: BrokerUI?,
    val protocols: List<ProtocolType>,
)
