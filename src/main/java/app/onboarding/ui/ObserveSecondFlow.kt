/*
 * Collects the subscription repository's flow for the view model's broker id into a
 * BrokerFlowCollector tagged 2, suspending while collection runs.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

public class ObserveSecondFlow(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionRepository.observe(viewModel.brokerId).collect(BrokerFlowCollector(viewModel, 2))
    }
}
