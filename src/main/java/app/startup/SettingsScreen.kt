/*
 * Builds the root composable. It themes and shows the screen content and the parameter dialog, and
 * ties the navigation controller and lifecycle to the view model while it is composed. It also
 * starts three coroutines that route dialog and message streams into Compose state, with a
 * remembered channel linking SettingsStreamObserver, which hands it to a MultiCollector, to
 * DialogTypeObserver, which drains it into dialogState.
 */
package app.startup

import Q.f2_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.model.ThemeMode
import app.ui.content.DialogType
import app.startup.ScreenContent
import app.ui.overlay.OverlayHost
import ui.theme.AppTheme
import app.update.UpdateViewModel
import kotlinx.coroutines.channels.Channel

/**
 * Static locals recompose everything below a provider when the provided value changes; without a
 * provider, reads fall back to the factory's default.
 */
val localSlot1 = staticCompositionLocalOf(LocalDefaultProvider(1))

val localSlot2 = staticCompositionLocalOf(LocalDefaultProvider(2))

val localSlot3 = staticCompositionLocalOf(LocalDefaultProvider(3))

val localSlot4 = staticCompositionLocalOf(LocalDefaultProvider(4))

val localSlot5 = staticCompositionLocalOf(LocalDefaultProvider(5))

val localSlot6 = staticCompositionLocalOf(LocalDefaultProvider(6))

@Composable
fun Screen(i: Int, viewModel: StartViewModel = hiltViewModel(), updateViewModel: UpdateViewModel = hiltViewModel()) {
    // Until the first settings emission, the theme uses ThemeMode.SYSTEM.
    val settings by viewModel.settingsFlow.collectAsState(initial = ThemeMode.SYSTEM)
    // Remembered so that recomposition keeps the same channel, and the effects keyed on it are not
    // restarted.
    val channel = remember { Channel<DialogType>() }
    val dialogState = remember { mutableStateOf<DialogType?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val navController = rememberNavController()
    val pending = remember { f2_2() }
    AppTheme(settings, false) {
        ScreenContent(viewModel, channel, navController, updateViewModel, i, pending, dialogState)
        ParamsDialog(viewModel.infoHandler)
    }

    DisposableEffect(viewModel) {
        viewModel.attachNavController(navController)
        onDispose { viewModel.detachNavController(navController) }
    }

    DisposableEffect(viewModel) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }

    // Each effect runs in its own coroutine while the composable stays composed and is cancelled
    // when it leaves the composition.
    LaunchedEffect(channel) {
        DialogTypeObserver(channel, dialogState)(this)
    }

    LaunchedEffect(channel) {
        SettingObserver(viewModel, pending)(this)
    }

    LaunchedEffect(channel) {
        SettingsStreamObserver(viewModel, channel)(this)
    }
}

@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(A.b_2.h(Modifier.fillMaxSize())) {
        content()
        // Drawn after the content, so the overlay sits above it in the Box.
        OverlayHost()
    }
}
