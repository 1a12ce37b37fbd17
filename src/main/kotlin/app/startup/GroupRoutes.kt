package app.startup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.group.GroupScreen

/** The routes the Groups tab leads to: the group editor (ShowGroupEditor; 0 is a new group). */
fun NavGraphBuilder.groupRoutes(navController: NavHostController) {
    composable("EditGroup/{groupId}", listOf(navArgument("groupId") { type = NavType.LongType })) {
        GroupScreen(hiltViewModel(), navController)
    }
}
