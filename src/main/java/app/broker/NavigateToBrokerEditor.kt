/*
 * Sends the user to the broker connection route for brokerId. The route's action is EDIT_BROKER
 * when viewModel.isEditing is true and ADD_BROKER otherwise. The route is wrapped in a Command and
 * emitted on viewModel.state, and invoke suspends until that emit returns.
 */
package app.broker

import app.common.NavigationOptions
import app.navigation.ConnectBrokerRoute
import app.onboarding.ui.EditBrokerAction
import app.ui.content.Command
import kotlinx.coroutines.CoroutineScope

internal class NavigateToBrokerEditor(
    viewModel: BrokerViewModel, brokerId: Long
) : suspend (CoroutineScope) -> Unit {
    private val viewModel = viewModel
    private val brokerId = brokerId

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state

        val edit = if (viewModel.isEditing) EditBrokerAction.EDIT_BROKER
        else EditBrokerAction.ADD_BROKER
        val action = ConnectBrokerRoute(brokerId, edit)
        // The options ask for a cleared back stack, no single-top launch, and no state saving or
        // restoring.
        val value = Command(action,
            NavigationOptions(
                clearBackStack = true,
                singleTop = false,
                popUpTo = -1,
                saveState = false,
                restoreState = false,
                enter = -1,
                exit = -1,
            )
        )
        state.emit(value)
    }
}
