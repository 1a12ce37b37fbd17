/*
 * Registers the widget editor's two destinations. Both render EditWidgetScreen with the shared nav
 * controller and differ only in the route argument and the Hilt view model: a create model keyed
 * by a group id, and an edit model keyed by a widget id.
 */
package app.startup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.solderen.mqttclient.presentation.screen.widget.edit_widget.CreateWidgetViewModel
import com.solderen.mqttclient.presentation.screen.widget.edit_widget.EditWidgetScreen
import com.solderen.mqttclient.presentation.screen.widget.edit_widget.EditWidgetViewModel

/** The widget editor's routes: a new widget in a group (AddWidgetRoute) and a stored widget (EditWidgetRoute). */
fun NavGraphBuilder.widgetRoutes(navController: NavHostController) {
    // groupId is typed Long, so it reaches the destination's arguments as a Long rather than a
    // String.
    composable("AddWidget/{groupId}", listOf(navArgument("groupId") { type = NavType.LongType })) {
        EditWidgetScreen(hiltViewModel<CreateWidgetViewModel>(), navController)
    }
    composable("EditWidget/{widgetId}", listOf(navArgument("widgetId") { type = NavType.LongType })) {
        EditWidgetScreen(hiltViewModel<EditWidgetViewModel>(), navController)
    }
}
