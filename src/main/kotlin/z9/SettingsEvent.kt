package z9

import app.model.ThemeMode

/** What the older settings screen reports: a theme was chosen. */
sealed interface SettingsEvent {
    data class ThemeSelected(val mode: ThemeMode) : SettingsEvent
}

/** Takes the older settings screen's events. */
interface SettingsEventHandler {
    fun onEvent(settingsEvent: SettingsEvent)
}

/** The data-and-storage screen's background-work switch. */
interface BackgroundWorkController {
    fun enableBackgroundWork()
    fun disableBackgroundWork()
    val backupEnabledState: kotlinx.coroutines.flow.Flow<*>
    val backupEnabledStateView: kotlinx.coroutines.flow.Flow<*>
}
