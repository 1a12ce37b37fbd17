/*
 * Event asking to connect or disconnect one broker. EventHandlerJob turns it into a
 * ConnectionStateJob.
 */
package app.brokers

import broker.ui.BrokerUI

data class OnConnectionStateChange(
    val bro: BrokerUI,
    val connect: Boolean,
): BrokerEvent()
