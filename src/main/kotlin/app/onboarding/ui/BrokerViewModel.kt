package app.onboarding.ui

import app.broker2.BrokerClientController
import app.broker2.BrokerWidgetStore
import app.onboarding.OnboardingViewModel
import app.onboarding.ProcessCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The onboarding connect step's view model under the name that another version's flows give it,
 * with its sources under their names there.
 */
typealias BrokerViewModel = OnboardingViewModel

/** The session's connection status. */
class ConnectionSource(private val controller: BrokerClientController) {
    suspend fun observe(brokerId: Long): StateFlow<*> = controller.fetchClientStatus(brokerId) as StateFlow<*>
}

/** The client's updates. */
class ClientUpdates(private val controller: BrokerClientController) {
    fun observe(brokerId: Long): Flow<Any?> = controller.statusFlow(brokerId)
}

val BrokerViewModel.connectionSource get() = ConnectionSource(observeUseCase)
val BrokerViewModel.subscriptionRepository get() = ClientUpdates(fetchUseCase)

/** The broker's row with its widget count. */
fun BrokerWidgetStore.stateFlow(brokerId: Long): Flow<*> = queryBrokerWithWidgetCount(brokerId)

/**
 * The flows' collector: mode 0 (connection status), 1 (the broker row) and 2 (the client's updates)
 * go to the view model's collector for the same source.
 */
class BrokerFlowCollector(viewModel: BrokerViewModel, mode: Int) : FlowCollector<Any?> {
    private val collector = ProcessCallback(viewModel, intArrayOf(1, 0, 2)[mode])

    override suspend fun emit(value: Any?) = collector.emit(value)
}
