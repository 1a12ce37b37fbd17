/*
 * Reacts to emitted settings and events, with the constructor index choosing what each value
 * triggers: scheduling periodic clean work, navigating to the receive service, logging analytics
 * events, or switching background work. Each branch casts the value to the type it expects, so a
 * flow paired with the wrong index fails with ClassCastException.
 */
package app.startup

import android.os.Build
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.solderen.mqttclient.data.service.CleanWorker
import app.logging.AppLogger
import app.donate.PurchaseConsumed as BrokerEvent
import app.model.ThemeMode
import app.navigation.NavigationTarget
import app.settings.DataPeriod as SaveDataCount
import app.widget.model.WidgetModel
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException

class SettingsChangeCollector(
    private val viewModel: StartViewModel,
    private val i: Int
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        when (i) {
            0 -> {
                // valueOf throws IllegalArgumentException if the string is not a constant name.
                val saveDataCount = SaveDataCount.valueOf(value as String)
                AppLogger.logger.info("scheduleCleanWork(saveDataCount=$saveDataCount)")
                val durationDays = saveDataCount.days
                // The tag carries the period, so 7 days gives CleanWorker:7, and a changed period
                // finds no work under its tag.
                val tag = "CleanWorker:$durationDays"
                val workManager = viewModel.workManager

                // get() blocks the current thread until WorkManager answers.
                val workInfos = workManager.getWorkInfosByTag(tag).get()

                if (workInfos.isEmpty()) {
                    // No periodic work for this period yet, create it
                    AppLogger.logger.info("enqueueUniquePeriodicWork for CleanWorker")

                    // java.time.Duration exists only from API 26, so older devices use the
                    // days-and-TimeUnit overload.
                    val w = if (Build.VERSION.SDK_INT >= 26) {
                        val duration = Duration.ofDays(durationDays)
                        PeriodicWorkRequest.Builder(CleanWorker::class.java, duration)
                    } else {
                        PeriodicWorkRequest.Builder(CleanWorker::class.java, durationDays, TimeUnit.DAYS)
                    }
                    w.addTag(tag)
                    // UPDATE keeps a single unique work named CleanWorker, updating an existing
                    // one with this request instead of adding another.
                    workManager
                        .enqueueUniquePeriodicWork(
                        "CleanWorker",
                        ExistingPeriodicWorkPolicy.UPDATE,
                        w.build()
                    )
                }
            }

            1 -> {
                when (value as BrokerEvent) {
                    BrokerEvent -> {
                        viewModel.sendToChannel(NavigationTarget.RECEIVE_SERVICE, null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                viewModel.analytics.logEvent("background_work", (value as Boolean).toString())
            }

            3 -> {
                viewModel.analytics.logEvent("theme_mode", (value as ThemeMode).toString())
            }

            4 -> {
                viewModel.analytics.logEvent("theme_mode", (value as List<*>).size.toString())
            }

            5 -> {
                value as List<WidgetModel>
                viewModel.analytics
                    .logEvent("widgets_count", value.size.toString())
                // Counts distinct ids, so ids a, a, b log widgets_count 3 and widget_props_count
                // 2.
                value
                    .map { it.id }
                    .distinct().size
                    .toString().let {
                        viewModel.analytics
                            .logEvent("widget_props_count", it)
                    }
            }

            else -> {
                // Any index not matched above lands here, including 6 and negative values.
                value as Boolean
                AppLogger.logger.info("backgroundSyncFlow collect enableBackgroundSub=$value")
                viewModel.setBackgroundWork(value)
            }
        }

    }

}
