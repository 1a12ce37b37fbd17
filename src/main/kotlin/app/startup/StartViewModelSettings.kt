package app.startup

import androidx.work.OneTimeWorkRequest
import app.analytics2.ScreenAnalytics
import app.logging.AppLogger
import app.navigation.NavigationTarget
import com.solderen.mqttclient.data.service.StarterWorker

/** The start view model's members that SettingsChangeCollector names. */

/** The analytics the setting changes are logged to. */
val StartViewModel.analytics: ScreenAnalytics get() = appAnalytics

/**
 * Background work on: StarterWorker schedules the subscription work unless it is already running,
 * and the running work starts the MQTT service; off: the subscription work is cancelled.
 */
fun StartViewModel.setBackgroundWork(enabled: Boolean) {
    if (enabled) workManager.enqueue(OneTimeWorkRequest.from(StarterWorker::class.java))
    startWork(enabled)
}

/** Nothing in this version collects the billing results that send [target]; the call is logged. */
fun StartViewModel.sendToChannel(target: NavigationTarget, value: Any?) {
    AppLogger.d("sendToChannel($target, $value)")
}
