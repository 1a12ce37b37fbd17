package app.donate

import app.loading.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The donate experiment's switch that the settings screen follows. Its remote value comes from
 * Firebase Remote Config, which has no server here (the stand-in reads every key as empty), so its
 * state stays NONE.
 */
class DonateExpSwitcher {
    val state: StateFlow<LoadState> = MutableStateFlow(LoadState.NONE)
}
