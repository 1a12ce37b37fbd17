/*
 * Drives the background work setting. enableBackgroundWork checks the app's battery optimization
 * exemption and its usage stats permission, and emits one request event on eventFlow for each
 * check that fails. Only when both checks pass does it log an analytics event and write true to
 * the background sync preference on the IO dispatcher. settingsState reads
 * settingsRepo.backgroundSync, and workEvents is the same flow object as eventFlow. A caller must
 * observe workEvents to act on the request events, because this method never retries.
 */
package settings

import app.analytics2.ScreenAnalytics
import app.coroutine.jobs.JobLauncher
import app.group.launch
import app.coroutine.scheduling.IoDispatcher
import app.flow.PreferenceReader
import app.lifecycle.LifecycleScope
import app.logging.AppLogger
import app.permissions.PermissionChecks
import app.storage.PreferenceKeys
import app.storage.SettingsRepository
import app.ui.content.BaseViewModel
import android.content.Context
import android.os.PowerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BackgroundWorkViewModel @Inject constructor(
    val settingsRepo: SettingsRepository,
    val appAnalytics: ScreenAnalytics,
    @param:ApplicationContext val context: Context,
) : BaseViewModel() {


    val eventFlow = PreferenceReader.newFlow()

    val settingsState = settingsRepo.backgroundSync

    /**
     * Because this is the same object as eventFlow, collectors of workEvents see every event
     * emitted below.
     */
    val workEvents = eventFlow

    fun enableBackgroundWork() {
        AppLogger.instance.log("onEnableBackgroundWork()")

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = context.packageName
        val isIgnoringBatteryOptimization = powerManager.isIgnoringBatteryOptimizations(packageName)
        val hasUsageStatsPermission = PermissionChecks.hasUsageStatsPermission(context)

        // For example, if the app is exempt from battery optimization but lacks usage stats
        // permission, only REQUEST_USAGE_STATS_PERMISSION is emitted and the preference stays
        // unchanged.
        if (!isIgnoringBatteryOptimization || !hasUsageStatsPermission) {

            if (!hasUsageStatsPermission) {
                launch { eventFlow.emit(BackgroundWorkEvent.REQUEST_USAGE_STATS_PERMISSION) }
            }
            if (!isIgnoringBatteryOptimization) {
                launch { eventFlow.emit(BackgroundWorkEvent.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) }
            }

        } else {

            // This branch runs only when both checks pass, so the logged flag always reads true.
            appAnalytics.logEvent(
                "click_view_analytics_event",
                "onEnableBackgroundWork isIgnoringBatteryOptimizations=$isIgnoringBatteryOptimization",
            )

            JobLauncher.start(
                LifecycleScope.of(this),
                IoDispatcher.INSTANCE
            ) {
                // The write runs on IoDispatcher, inside the view model's lifecycle scope.
                settingsRepo.setPreference(PreferenceKeys.backgroundSyncKey, true)
            }
        }
    }
}
