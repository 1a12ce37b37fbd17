package app.startup

import androidx.navigation.NavHostController
import app.navigation.NavigatePopBackStackRoute
import app.navigation.NavigationCommand
import app.onboarding2.NavigatePopBackStack
import app.onboarding2.OnboardingState
import app.ui.content.Command
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out a view model's navigation commands on the root nav controller: a pop-back-stack
 * route pops up to its route, another route is navigated to with the command's options, and a
 * command without a route (NoOp) does nothing.
 */
class NavCommandCollector(private val navController: NavHostController) : FlowCollector<Command> {
    override suspend fun emit(value: Command) {
        when (val destination = value.destination) {
            is NavigatePopBackStackRoute -> navController.popBackStack(destination.route, destination.inclusive)
            is NavigationCommand -> navController.navigate(destination.route, value.navOptions)
            is OnboardingState -> navController.navigate(destination.route(), value.navOptions)
            is NavigatePopBackStack -> navController.popBackStack()
        }
    }
}
