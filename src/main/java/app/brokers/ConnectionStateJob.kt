/*
 * Tells the view model's connection manager to publish an enabled or disabled state for one broker
 * id, depending on connect.
 */
package app.brokers

import broker.ui.BrokerUI

class ConnectionStateJob(private val viewModel: BrokerViewModel,
                         private val connection: BrokerUI,
                         private val connect: Boolean,
                         ) {
    suspend fun execute() {
        viewModel.connectionManager
            .publishEnabled(connection.id, connect)
    }
}
