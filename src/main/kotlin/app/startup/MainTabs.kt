package app.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.group2.GroupListViewModel
import app.list.GroupsList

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
fun MainTabScenes(owner: ViewModelStoreOwner) = MainTab(owner) {}

@Composable
fun MainTabBrokers(owner: ViewModelStoreOwner) = MainTab(owner) {}

@Composable
fun MainTabGroups(owner: ViewModelStoreOwner) = MainTab(owner) {
    val viewModel: GroupListViewModel = hiltViewModel()
    val state by viewModel.uiStateFlow.collectAsState()
    GroupsList(Modifier, state)
}

@Composable
fun MainTabTerminal(owner: ViewModelStoreOwner) = MainTab(owner) {
    terminal.TerminalScreen(hiltViewModel(), hiltViewModel())
}

@Composable
fun MainTabSettings(owner: ViewModelStoreOwner) = MainTab(owner) {}
