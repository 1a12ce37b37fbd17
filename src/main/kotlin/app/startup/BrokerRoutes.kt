package app.startup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.broker.BrokerEditorScreen
import intro.IntroContent

/**
 * The routes the Brokers tab leads to: the broker editor for a new broker (NavigateAdd) and for a
 * stored one (NavigateEdit), and after a save the connect step for the broker (ConnectBrokerRoute),
 * shown by the onboarding's connect screen.
 */
fun NavGraphBuilder.brokerRoutes(navController: NavHostController) {
    composable("AddBroker/{isOnboarding}", listOf(navArgument("isOnboarding") { type = NavType.BoolType })) {
        BrokerEditorScreen(hiltViewModel(), navController)
    }
    composable("EditBroker/{brokerId}", listOf(navArgument("brokerId") { type = NavType.LongType })) {
        BrokerEditorScreen(hiltViewModel(), navController)
    }
    composable(
        "ConnectBroker/{brokerId}/{calledScreen}",
        listOf(navArgument("brokerId") { type = NavType.LongType }, navArgument("calledScreen") { type = NavType.StringType }),
    ) { IntroContent.Content(null, navController) }
}
