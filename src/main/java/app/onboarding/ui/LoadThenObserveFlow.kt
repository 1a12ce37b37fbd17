/*
 * Collects the broker repository's state flow for the view model's broker id, handing each value
 * to a BrokerFlowCollector tagged 1.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

public class LoadThenObserveFlow(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.brokerRepository).stateFlow(
            viewModel.brokerId
        )
            .collect(BrokerFlowCollector(viewModel, 1))
    }
}
