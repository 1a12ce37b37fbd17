package app.onboarding.start

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import form.FormContent
import intro.IntroContent
import progress.ProgressContent

/** The graph of the onboarding routes, entered at its first screen. */
const val START_ONBOARDING_ROUTE = "StartOnboarding"

/**
 * The onboarding routes as SingleArgDispatcher kind 9 registers them, with their arguments
 * (kinds 17 to 19; the broker id is read as a Long), nested under "StartOnboarding".
 */
fun NavGraphBuilder.onboardingRoutes(navController: NavHostController) {
    navigation(startDestination = "RestoreDataOrCreateBroker", route = START_ONBOARDING_ROUTE) {
        composable("RestoreDataOrCreateBroker") { StartOnboardingScreen(navController) }
        composable(
            "StartOnboardingRestore/{isOnboarding}",
            listOf(navArgument("isOnboarding") { type = NavType.BoolType; defaultValue = true }),
        ) { ProgressContent.Content(null, navController) }
        composable(
            "StartOnboardingAddBroker/{isOnboarding}",
            listOf(navArgument("isOnboarding") { type = NavType.BoolType; defaultValue = true }),
        ) { FormContent.Content(null, navController) }
        composable(
            "OnbordingConnectBroker/{brokerId}",
            listOf(navArgument("brokerId") { type = NavType.LongType; defaultValue = 0L }),
        ) { IntroContent.Content(null, navController) }
    }
}
