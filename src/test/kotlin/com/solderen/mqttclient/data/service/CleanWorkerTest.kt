/*
 * Runs CleanWorker through WorkManager's test builder, with a factory that gives it an
 * OldDataCleaner over the graph's widget-data and settings repositories. One value is stored with
 * a time four days back and one two days back. Under a three-day period only the four-day row is
 * past the cutoff, so "new" is expected to be the only data left in data_of_widget.
 */
package com.solderen.mqttclient.data.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.broker3.Direction
import app.model.WidgetPropertyData
import app.storage.DatabaseTest
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import app.storage.writeWidgetProperty
import app.widget.OldDataCleaner
import com.solderen.mqttclient.data.db.offMain
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CleanWorkerTest : DatabaseTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val widgetData = (graph.widgetDataRepoProvider.get() as WidgetDataRepository)
    private val settings = (graph.settingsRepoProvider.get() as SettingsRepository)

    // what app/di/AssistedWorkerFactory (id 0) builds
    private val factory = object : WorkerFactory() {
        // The worker class name is ignored and CleanWorker is built on every call, which covers
        // the single worker the test builder asks for.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            CleanWorker(appContext, workerParameters, OldDataCleaner(widgetData, settings))
    }

    @Test
    fun valuesOlderThanTheKeptPeriodAreDeletedAndNewerOnesKept() = runBlocking {
        val rows = database.writeWidgetProperty()
        val now = System.currentTimeMillis()
        // the default period is three days
        for ((value, days) in listOf("old" to 4L, "new" to 2L)) {
            // unixTime puts 'old' 96 hours and 'new' 48 hours before now.
            widgetData.updateDataOfWidget(WidgetPropertyData(rows.subId, rows.brokerId, rows.propertyId, "home/lamp", value,
                Direction.RECEIVED, unixTime = now - TimeUnit.DAYS.toMillis(days), unixTimeOfData = 0L))
        }

        val worker = TestListenableWorkerBuilder<CleanWorker>(app).setWorkerFactory(factory).build()
        // doWork suspends inside runBlocking, and its result is compared by equality with a fresh
        // success Result.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val kept = offMain {
            database.openHelper.readableDatabase.query("SELECT data FROM data_of_widget")
                .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        assertEquals(listOf("new"), kept)
    }
}
