/*
 * Wraps the view model's broker load as a launchable suspend block.
 */
package app.onboarding.ui

import app.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Loads the onboarding broker's status again (ViewModelActionReference kind 0). */
class BrokerRefreshCoroutine(private val viewModel: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadBroker takes this continuation directly: invoke waits until the load resumes it, or
        // goes on at once when the load does not suspend.
        suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.loadBroker(it) }
    }
}
