/*
 * Holds the backup screen's state and turns user actions into background work and one-off
 * UiEvents. onBackupClick builds a timestamped file name and sends it as a BackupDialogEvent. When
 * a folder Uri comes back, onChosenFolder runs the backup on the IO dispatcher and reports success
 * or failure on the same channel. The loading flag stays true while that work runs, and the UI
 * reads it through loadingState.
 */
package backup

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.core.ComponentHelper
import app.core.SceneCreator
import app.ui.content.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.storage.SettingsRepository as AppSettings
import theme.ThemeObserver

@HiltViewModel
class BackupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle, // Hilt injects this
    val appAnalytics: ScreenAnalytics,
    settings: AppSettings,
    val backupUseCase: SceneCreator,
    val restoreUseCase: ComponentHelper,
    val dispatcher: ThemeObserver,
) : BaseViewModel() {

    /**
     * If the key is missing from saved state, the value defaults to false.
     */
    val isOnboarding: Boolean = savedStateHandle["isOnboarding"] ?: false

    val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This is the same MutableState object as loading, not a copy, so writes to loading show up
     * here.
     */
    val loadingState: MutableState<Boolean> = loading

    fun onBackupClick() {
        AppLogger.log("onBackupClick()")
        appAnalytics.logEvent("click_view_analytics_event", "Backup")
        viewModelScope.launch {
            // The pattern adds an underscore, then two digits each for day, month and year, then
            // another underscore, then six digits of 24-hour time, so the name is the prefix plus
            // 14 characters.
            val format: DateFormat = SimpleDateFormat("_ddMMyy_HHmmss", Locale.getDefault())
            val fileName = "MqttDashboardClient_Backup" + format.format(Date())
            return@launch events2.send(BackupDialogEvent(fileName))
        }
    }

    fun onChosenFolder(uri: Uri) {
        AppLogger.log("onChosenFolder(uri=$uri)")
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                AppLogger.log("createBackupManual(uri=$uri)")
                loading.value = true
                backupUseCase.createBackup(uri)
            }.onSuccess {
                AppLogger.log("createBackup - onSuccess()")
                loading.value = false
                // The share chooser is requested first, and each send waits for the collector, so
                // BackupFinishedEvent is offered only after the share event has been taken.
                events2.send(ShareDialogEvent(uri))
                events2.send(BackupFinishedEvent)
            }.onFailure { throwable ->
                AppLogger.log("createBackup - onFailure(throwable=$throwable)")
                loading.value = false
                events2.send(BackupFailedEvent)
            }
        }
    }

    /**
     * Channel() with default capacity is a rendezvous channel: every send suspends until a
     * receiver takes the element.
     */
    val events2: Channel<UiEvent> = Channel()
}
