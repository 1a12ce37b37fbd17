package app.startup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.group.GroupScreen
import app.group2.GroupWidgetsScreen

/** The routes the Groups tab leads to: the group editor (ShowGroupEditor; 0 is a new group) and the widgets of a group (ShowGroupDetails). */
fun NavGraphBuilder.groupRoutes(navController: NavHostController) {
    composable("EditGroup/{groupId}", listOf(navArgument("groupId") { type = NavType.LongType })) {
        GroupScreen(hiltViewModel(), navController)
    }
    composable("WidgetsOfGroup/{groupId}", listOf(navArgument("groupId") { type = NavType.LongType })) {
        GroupWidgetsScreen(hiltViewModel(), navController)
    }
}
