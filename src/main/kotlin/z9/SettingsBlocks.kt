package z9

import androidx.compose.runtime.MutableState
import com.solderen.mqttclient.presentation.screen.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private fun <T> SettingsViewModel.set(state: MutableState<*>, value: T) { (state as MutableState<T>).value = value }

/** Keeps themeState on the stored theme. */
class ObserveThemeBlock(val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.settingsRepo.themeMode.collect { viewModel.set(viewModel.themeState, it) }
}

/** Donations are not kept on this device: donationState stays NONE. */
class ObserveDonationBlock(val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.set(viewModel.donationState, l7.DonationState.NONE)
}

/** The donate entry shows while the donate experiment has a value other than NONE. */
class ObserveDonateExpBlock(val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.donateExpSwitcher.state.collect {
        viewModel.set(viewModel.donateExpEnabledState, it != app.loading.LoadState.NONE)
    }
}

/** Applies one settings event: a chosen theme is stored. */
class HandleEventBlock(val event: SettingsEvent, val viewModel: SettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        is SettingsEvent.ThemeSelected -> viewModel.settingsRepo.setThemeMode(event.mode)
    }
}
