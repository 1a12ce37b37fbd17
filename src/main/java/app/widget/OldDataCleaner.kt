/*
 * Reads the save-data period setting and, unless it is ALWAYS, deletes stored widget data older
 * than the current time minus that period's days.
 */
package app.widget

import app.logging.AppLogger
import app.settings.DataPeriod
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Удаление устаревших данных
 */
class OldDataCleaner @Inject constructor(
    private val widgetPropertyDataRepo: WidgetDataRepository,
    private val settingsRepo: SettingsRepository,
) {

    suspend fun deleteOutdatedData() {

        // Takes the first emitted setting value; a value that is not a String or a name outside
        // DataPeriod throws here.
        val saveDataState = DataPeriod.valueOf(settingsRepo.saveDataPeriod.first() as String)
        AppLogger.debug("current saveDataState $saveDataState")

        if (saveDataState == DataPeriod.ALWAYS) {
            return
        }

        // The cutoff is in epoch milliseconds; for example, 7 days subtracts 604,800,000 ms from
        // the current time.
        val timeStamp = Date().time - TimeUnit.MILLISECONDS.convert(saveDataState.days, TimeUnit.DAYS)

        AppLogger.debug("timeStamp=$timeStamp")

        widgetPropertyDataRepo.deleteDataOlderThen(timeStamp)
    }
}
