/*
 * Backs the settings screen by mirroring stored and external values into Compose state and turning
 * click events into navigation commands, a theme dialog, preference writes or one-off read
 * actions. Init starts three coroutines: one reads the background sync flag once, one keeps
 * themeMode in step with the repository, and one copies donateExpSwitcher's state into syncStatus.
 * onEvent logs each click and then dispatches on event.kind. Screen targets and the dialog go out
 * through events.tryEmit, while feedback and rate-app go through readActions, which a collector
 * must drain.
 */
package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.donate.DonateExpSwitcher
import app.loading.LoadState
import app.logging.AppLogger
import app.model.ThemeMode
import app.navigation.BackupScreen
import app.navigation.BrokersScreen
import app.navigation.DataAndStorageScreen
import app.navigation.GroupsScreen
import app.navigation.PayScreen
import app.navigation.PrivacyPolicyScreen
import app.navigation.RestoreScreen
import app.navigation.SizeOfWidgetScreen
import app.navigation.options.NavigationOptions
import app.storage.PreferenceKeys
import app.storage.SettingsRepository
import app.ui.content.BaseViewModel
import app.ui.content.Command
import app.ui.content.DialogState
import app.ui.content.ThemeModeSelection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val donateExpSwitcher: DonateExpSwitcher,
    private val appAnalytics: ScreenAnalytics,
    private val settingsRepo: SettingsRepository
):BaseViewModel() {
    /**
     * Created with Channel() and no capacity, so it is a rendezvous channel: each send suspends
     * until a collector receives it.
     */
    val readActions: Channel<ReadAction> = Channel()
    val themeMode = mutableStateOf(ThemeMode.SYSTEM)
    private val syncStatus = mutableStateOf(LoadState.NONE)
    private val isDialogVisible = mutableStateOf(false)
    /**
     * Holds only the first value of backgroundSyncFlow and stays false until that first read
     * completes; later emissions are not picked up.
     */
    var backgroundSync = false

    /**
     * These expose the very same state objects, so a write to themeMode is seen through
     * themeModeState.
     */
    val themeModeState = themeMode
    val syncStatusState = syncStatus
    val isDialogVisibleState = isDialogVisible


    init {
        launchInScope {
            // first() suspends until the flow emits once and then stops collecting.
            backgroundSync = settingsRepo.backgroundSyncFlow.first()
            AppLogger.d("init currentValue backgroundSyncFlow=$backgroundSync")
        }
        launchInScope {
            settingsRepo.themeMode.collect {
                // Each emission is cast to ThemeMode and replaces the current mode, so the theme
                // dialog opens with the latest stored choice.
                themeMode.value = it as ThemeMode
            }
        }
        launchInScope {
            donateExpSwitcher.state.collect {
                // The switcher's LoadState is copied as-is with no mapping.
                syncStatus.value = it
            }
        }
    }


     fun onEvent(event: ClickEvent) {
        AppLogger.d("onEvent($event)")
        // The whole event, rendered with toString(), is sent as the analytics value.
        appAnalytics.logEvent("click_view_analytics_event", event.toString())
        viewModelScope.launch {
            when (event.kind) {
                DarkThemeState.FEEDBACK -> {
                    AppLogger.d("onClickFeedback()")
                    // The send runs in its own coroutine because it suspends until the channel is
                    // received.
                    viewModelScope.launch {
                        readActions.send(ReadAction.FEEDBACK)
                    }
                }
                DarkThemeState.DATA_AND_STORAGE -> {
                    AppLogger.d("onDataAndStorageClick()")
                    // Every navigation branch passes the same NavigationOptions arguments and
                    // differs only in the target screen.
                    events.tryEmit(Command(DataAndStorageScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.RATE_APP -> {
                    AppLogger.d("onRateAppClick()")
                    viewModelScope.launch {
                        // The flag is written first; RATE_APP is only sent after setPreference
                        // returns, and not at all if it throws.
                        settingsRepo.setPreference(PreferenceKeys.userRateButtonClickedKey, true)
                        readActions.send(ReadAction.RATE_APP)
                    }
                }
                DarkThemeState.THEME_MODE -> {
                    AppLogger.d("onThemeModeClick()")
                    // The dialog is seeded with the current theme, and its callback only persists
                    // the pick; themeMode changes once the repository flow emits the new value to
                    // the collector in init.
                    events.tryEmit(
                        DialogState(
                            ThemeModeSelection(selected = themeModeState.value) { selected ->
                                // Persist the chosen theme mode
                                viewModelScope.launch {
                                    // The mode is stored by its enum name.
                                    settingsRepo.setPreference(PreferenceKeys.themeModeKey, selected.name)
                                }
                            }
                        )
                    )
                }
                DarkThemeState.BROKERS -> {
                    AppLogger.d("onBrokersClick()")
                    events.tryEmit(Command(BrokersScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.GROUPS -> {
                    AppLogger.d("onGroupsClick()")
                    events.tryEmit(Command(GroupsScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.BACKUP -> {
                    AppLogger.d("onBackupClick()")
                    events.tryEmit(Command(BackupScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.PAY -> {
                    AppLogger.d("onPayClick()")
                    events.tryEmit(Command(PayScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.RESTORE -> {
                    AppLogger.d("onRestoreClick()")
                    events.tryEmit(Command(RestoreScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.PRIVACY_POLICY -> {
                    AppLogger.d("onPrivacyPolicyClick()")
                    events.tryEmit(Command(PrivacyPolicyScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
                DarkThemeState.SIZE_OF_WIDGET -> {
                    AppLogger.d("onSizeOfWidgetClick()")
                    events.tryEmit(Command(SizeOfWidgetScreen, NavigationOptions(true, false, -1, false, false, -1, -1)))
                }
            }
        }
    }

}
