package app.startup

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.core.util.Consumer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import app.onboarding.start.OnboardingSettings
import app.onboarding.start.START_ONBOARDING_ROUTE
import app.onboarding.start.onboardingRoutes
import app.ui.content.DialogType
import app.widget4.widgetDetailRoutes
import kotlinx.coroutines.channels.Channel

/** The push's deep link, as NotificationPushCollector builds it. */
const val PUSH_DEEP_LINK = "app://mqttclient.example/{widgetId}/{widget_property_id}"

/**
 * The main tabs in bottom-bar order: each route name, as the tab routes are registered, with its icon.
 */
private val mainTabs: List<Pair<String, ImageVector>> = listOf(
    "Widgets" to Icons.Filled.Dashboard,
    "Scenes" to Icons.Filled.PlayCircle,
    "Brokers" to Icons.Filled.Dns,
    "Groups" to Icons.Filled.Folder,
    "Terminal" to Icons.Filled.Terminal,
    "Settings" to Icons.Filled.Settings,
)

/**
 * Root scaffold under Screen: the NavHost of the six main tabs, the bottom navigation between them
 * and the snackbar host fed through pending. All tabs share the activity's ViewModelStoreOwner, so
 * a tab's view models outlive a switch to another tab.
 */
@Composable
fun ScreenContent(
    viewModel: ViewModel,
    channel: Channel<DialogType>,
    navController: NavHostController,
    updateViewModel: ViewModel,
    i: Int,
    pending: SnackbarHostState,
    dialogState: MutableState<DialogType?>,
) {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    // A start before the onboarding is done opens it over home, once home is on the back stack.
    val preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(LocalContext.current)
    var onboardingChecked by rememberSaveable { mutableStateOf(false) }
    DisposableEffect(entry == null) {
        if (entry != null && !onboardingChecked) {
            if (!OnboardingSettings(preferences).isShown) navController.navigate(START_ONBOARDING_ROUTE)
            onboardingChecked = true
        }
        onDispose {}
    }
    // A push tapped while the activity runs arrives as a new intent.
    val activity = LocalContext.current as? ComponentActivity
    DisposableEffect(activity, navController) {
        val listener = Consumer<Intent> { navController.handleDeepLink(it) }
        activity?.addOnNewIntentListener(listener)
        onDispose { activity?.removeOnNewIntentListener(listener) }
    }
    Scaffold(
        bottomBar = {
            if (entry?.destination?.parent?.route != START_ONBOARDING_ROUTE) NavigationBar {
                for ((tab, icon) in mainTabs) {
                    NavigationBarItem(
                        selected = route == tab,
                        onClick = {
                            // One entry per tab: the start tab stays below, the others replace each
                            // other and get their saved state back.
                            navController.navigate(tab) {
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(tab) },
                    )
                }
            }
        },
        snackbarHost = { SnackbarHost(pending) },
    ) { padding ->
        NavHost(navController, startDestination = mainTabs.first().first, modifier = Modifier.padding(padding)) {
            // The registration of EventDispatcher kind 7.
            composable("Widgets") { CompositionLocalProvider(app.groups.LocalNavController provides navController) { MainTabWidgets(owner, navController) } }
            composable("Scenes") { MainTabScenes(owner, navController) }
            composable("Brokers") { MainTabBrokers(owner, navController) }
            composable("Groups") { MainTabGroups(owner, navController) }
            composable("Terminal") { MainTabTerminal(owner) }
            composable("Settings") { MainTabSettings(owner, navController) }
            groupRoutes(navController)
            widgetRoutes(navController)
            sceneRoutes(navController)
            brokerRoutes(navController)
            widgetDetailRoutes(navController)
            // Settings' Backup and Restore destinations: the backup screen.
            composable("Backup") { backup.BackupContent(androidx.hilt.navigation.compose.hiltViewModel()) }
            composable("Restore") { backup.BackupContent(androidx.hilt.navigation.compose.hiltViewModel()) }
            // Settings' Pay destination: the donate screen.
            composable("Pay") { app.donate2.DonateScreen(androidx.hilt.navigation.compose.hiltViewModel()) }
            // Settings' Data and storage destination.
            composable("DataAndStorage") { settings.DataAndStorageScreen.Content(androidx.hilt.navigation.compose.hiltViewModel()) }
            // Settings' Widget sizes destination.
            composable("SizeOfWidget") { appearance.SizeOfWidgetScreen.Content(androidx.hilt.navigation.compose.hiltViewModel()) }
            // Settings' Privacy policy destination.
            composable("PrivacyPolicy") { app.web.PrivacyPolicyScreen.Content() }
            onboardingRoutes(navController)
            notificationRoutes(navController)
        }
    }
}
