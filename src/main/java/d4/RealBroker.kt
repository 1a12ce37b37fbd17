/*
 * Adapter that exposes a BrokerUI as both Broker and TitledItem, reading the title from it on
 * every access.
 */
package d4

import broker.ui.BrokerUI

internal data class RealBroker(val brokerUI: BrokerUI) : Broker, TitledItem {
    override val title: String get() = this.brokerUI.title
}
