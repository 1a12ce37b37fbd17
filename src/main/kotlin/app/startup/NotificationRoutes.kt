/*
 * Registers the route of the notification-condition editor. The route reads notification_id as a
 * Long, gets the editor's view model from Hilt and shows the editor. It pops the back stack once
 * the view model's state becomes a NavigateEvent.
 */
package app.startup

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.event.NavigateEvent
import notification.edit.EditNotificationViewModel
import notification.edit.NotificationEditScreen

/** The condition editor, on the condition that notification_id names; it closes once the condition is stored. */
fun NavGraphBuilder.notificationRoutes(navController: NavHostController) {
    composable("EditNotification/{notification_id}", arguments = listOf(navArgument("notification_id") { type = NavType.LongType })) {
        val viewModel = hiltViewModel<EditNotificationViewModel>()
        // Keyed on the view model, the collector restarts only when a different view model
        // arrives, not on each recomposition.
        LaunchedEffect(viewModel) {
            viewModel.uiState.collect { if (it is NavigateEvent) navController.popBackStack() }
        }
        NotificationEditScreen(viewModel)
    }
}
