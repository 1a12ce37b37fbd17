/*
 * Collects the connection source's flow for the view model's broker id into a BrokerFlowCollector
 * tagged 0, suspending while collection runs.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

public class ObserveFirstFlow(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectionSource.observe(viewModel.brokerId).collect(BrokerFlowCollector(viewModel, 0))
    }
}
