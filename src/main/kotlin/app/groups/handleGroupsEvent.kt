package app.groups

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.startup.NavCommandCollector

/**
 * Carries out an event of the dashboard's store: Dismiss closes the dialog, Common's navigation
 * command goes to the nav controller.
 */
suspend fun handleGroupsEvent(
    event: GroupEvent,
    viewModel: BrokerGroupViewModel,
    navController: NavHostController,
    messenger: SnackbarHostState?,
    openDialog: MutableState<Boolean>,
) {
    when (event) {
        Dismiss -> openDialog.value = false
        is Common -> NavCommandCollector(navController).emit(event.event)
    }
}
