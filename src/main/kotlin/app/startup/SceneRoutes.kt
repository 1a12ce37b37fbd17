/*
 * Adds the scene editor and scene action editor routes to the nav graph. Each route declares its
 * arguments with their types, and each screen gets its view model from Hilt along with the nav
 * controller.
 */
package app.startup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.scene.SceneActionScreen
import app.scene2.SceneEditScreen
import scene.model.ActivateState

/** The routes the Scenes tab leads to: the scene editor (SceneDestination; 0 is a new scene) and its action editor (SceneActionDestination). */
fun NavGraphBuilder.sceneRoutes(navController: NavHostController) {
    composable("EditScene/{sceneId}", listOf(navArgument("sceneId") { type = NavType.LongType })) {
        SceneEditScreen(hiltViewModel(), navController)
    }
    // activateState is parsed by name into an ActivateState constant, so the route must carry a
    // constant name such as ON or OFF.
    composable("EditSceneAction/{sceneId}/{sceneActionId}/{activateState}", listOf(
        navArgument("sceneId") { type = NavType.LongType },
        navArgument("sceneActionId") { type = NavType.LongType },
        navArgument("activateState") { type = NavType.EnumType(ActivateState::class.java) },
    )) {
        SceneActionScreen(hiltViewModel(), navController)
    }
}
