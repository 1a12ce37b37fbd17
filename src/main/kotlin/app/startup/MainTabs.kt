package app.startup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import app.brokers.BrokersScreen
import app.group2.GroupListViewModel
import app.group2.GroupsTabScreen
import app.groups.BrokerGroupViewModel
import app.groups.WidgetsDashboard
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The main tab routes that EventDispatcher kind 7 registers. Each gives its tab the shared owner, so
 * the tab's view models are created in it. The tabs' screens need view models that are not in the
 * build yet; each joins its tab's body once it is.
 */
@Composable
private fun MainTab(owner: ViewModelStoreOwner, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

@Composable
fun MainTabWidgets(owner: ViewModelStoreOwner, navController: NavHostController? = null) = MainTab(owner) {
    // the dashboard's view model comes from the Hilt graph, which only the app's own activity holds
    if (LocalContext.current.hostActivity() is GeneratedComponentManager<*>) WidgetsDashboard(hiltViewModel<BrokerGroupViewModel>()) {
        navController?.navigate(app.navigation.WidgetPropertyRoute(it).route)
    }
}

@Composable
fun MainTabScenes(owner: ViewModelStoreOwner, navController: NavController) = MainTab(owner) { ScenesTabScreen(navController) }

@Composable
fun MainTabBrokers(owner: ViewModelStoreOwner, navController: NavHostController) = MainTab(owner) {
    val viewModel: app.brokers.BrokerViewModel = hiltViewModel()
    LaunchedEffect(viewModel) { viewModel.sharedEvents.collect(NavCommandCollector(navController)) }
    BrokersScreen(viewModel)
}

@Composable
fun MainTabGroups(owner: ViewModelStoreOwner, navController: NavHostController) = MainTab(owner) {
    val viewModel: GroupListViewModel = hiltViewModel()
    LaunchedEffect(viewModel) { viewModel.sharedEvents.collect(NavCommandCollector(navController)) }
    GroupsTabScreen(viewModel)
}

@Composable
fun MainTabTerminal(owner: ViewModelStoreOwner) = MainTab(owner) {
    terminal.TerminalScreen(hiltViewModel(), hiltViewModel())
}

@Composable
fun MainTabSettings(owner: ViewModelStoreOwner, navController: NavController) = MainTab(owner) {
    SettingsScreen.Content(hiltViewModel(), navController)
}

private tailrec fun Context.hostActivity(): Context = if (this is ContextWrapper && this !is Activity) baseContext.hostActivity() else this
