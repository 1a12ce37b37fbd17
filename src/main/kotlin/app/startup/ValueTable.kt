package app.startup

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import app.groups.LocalNavController

/**
 * The six main tab bodies that LambdaAdapter kinds 0 to 5 render with the owner provided, in the order
 * EventDispatcher kind 7 registers the tabs (a guess: nothing names them). Each reads the owner and the
 * nav controller from their locals and shows nothing while either is missing.
 */
object ValueTable {
    @JvmField
    val adapterList: @Composable () -> Unit = { tab { owner, nav -> MainTabWidgets(owner, nav) } }

    @JvmField
    val dependencyContainer: @Composable () -> Unit = { tab { owner, nav -> MainTabScenes(owner, nav) } }

    @JvmField
    val navigationCoordinator: @Composable () -> Unit = { tab { owner, nav -> MainTabBrokers(owner, nav) } }

    @JvmField
    val calendarViewModel: @Composable () -> Unit = { tab { owner, nav -> MainTabGroups(owner, nav) } }

    @JvmField
    val gestureController: @Composable () -> Unit = { tab { owner, _ -> MainTabTerminal(owner) } }

    @JvmField
    val feedbackManager: @Composable () -> Unit = { tab { owner, nav -> MainTabSettings(owner, nav) } }
}

@Composable
private fun tab(body: @Composable (ViewModelStoreOwner, NavHostController) -> Unit) {
    val owner = LocalViewModelStoreOwner.current ?: return
    val navController = LocalNavController.current ?: return
    body(owner, navController)
}
