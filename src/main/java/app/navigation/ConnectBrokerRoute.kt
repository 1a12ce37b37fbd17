/*
 * Route to the broker connect screen; brokerId 5 gives "ConnectBroker/5/" followed by
 * calledScreen's string form.
 */
package app.navigation

import app.onboarding.ui.BrokerCaller

data class ConnectBrokerRoute(
    val brokerId: Long,
    val calledScreen: BrokerCaller,
) : WidgetGroupDao("ConnectBroker") {
    override val route: String = "ConnectBroker/$brokerId/$calledScreen"

    override fun toString(): String = "ConnectBroker(brokerId=$brokerId, calledScreen=$calledScreen)"
}
