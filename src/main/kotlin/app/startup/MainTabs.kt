package app.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.group2.GroupListViewModel
import app.group2.GroupsTabScreen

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
fun MainTabWidgets(owner: ViewModelStoreOwner) = MainTab(owner) {}

@Composable
fun MainTabScenes(owner: ViewModelStoreOwner) = MainTab(owner) { ScenesTabScreen() }

@Composable
fun MainTabBrokers(owner: ViewModelStoreOwner) = MainTab(owner) {}

@Composable
fun MainTabGroups(owner: ViewModelStoreOwner, navController: NavHostController) = MainTab(owner) {
    val viewModel: GroupListViewModel = hiltViewModel()
    LaunchedEffect(viewModel) { viewModel.sharedEvents.collect(NavCommandCollector(navController)) }
    GroupsTabScreen(viewModel)
}

@Composable
fun MainTabTerminal(owner: ViewModelStoreOwner) = MainTab(owner) {}

@Composable
fun MainTabSettings(owner: ViewModelStoreOwner) = MainTab(owner) {}
