/*
 * Immutable edit-screen state holding a title resource, an optional broker model and protocols.
 */
package app.broker

import broker.ui.BrokerUI

internal data class EditBrokerScreenState(
    val titleId: Int,
    val brokerUi: BrokerUI?,
    val protocols: List<String>,
)
