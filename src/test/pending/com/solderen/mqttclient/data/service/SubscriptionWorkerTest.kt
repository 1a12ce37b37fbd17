// Pending: moves to src/test/kotlin when SubscriptionWorker is in the build (it waits for MainActivity
// and ExecutionConditionsQuery; build ExecutionConditionsQuery below as the DI does, and enqueue through
// SubscriptionWorkScheduler once it compiles). Run once with throw-away stand-ins for those two: passes.
package com.solderen.mqttclient.data.service

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.WorkManagerTestInitHelper
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.mqtt.Mosquitto
import app.mqtt.brokerSessionManager
import app.mqtt.ServiceHolder
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import app.widget.notification.ExecutionConditionsQuery
import app.widget2.StartToSubsFlowUseCase
import com.solderen.mqttclient.data.db.offMain
import notifications.NotificationChannels
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows
import androidx.work.impl.foreground.SystemForegroundService

class SubscriptionWorkerTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = database.brokerSessionManager(app)

    // what app/di/AssistedWorkerFactory (default id) builds
    private val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            SubscriptionWorker(appContext, workerParameters, StartToSubsFlowUseCase(WidgetDataRepository(database.widgetGroupDao())),
                sessions, ExecutionConditionsQuery(), ServiceHolder(app))
    }

    @After
    fun stopBroker() = broker.close()

    private fun received(): List<String> = offMain {
        database.openHelper.readableDatabase.query("SELECT data FROM data_of_widget WHERE state_of_connect_id = 0")
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    @Test
    fun workerRunsInTheForegroundAndStoresReceivedValuesUntilDisconnected() = runBlocking {
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        runDatabaseTask<Long>(database.dataOfWidgetDao().database,
            DaoTask(database.dataOfWidgetDao(), 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))
        // WorkManager's Robolectric driver with the worker factory, as App's configuration gives it
        val config = Configuration.Builder().setWorkerFactory(factory).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<SubscriptionWorker>().build()
        workManager.enqueueUniqueWork("SubscriptionWorker", ExistingWorkPolicy.REPLACE, request)

        val deadline = System.currentTimeMillis() + 10000
        while (received().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "nothing stored" }
            broker.pub("home/lamp", "on")
            Thread.sleep(200)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("on", received().first())
        assertEquals(WorkInfo.State.RUNNING, workManager.getWorkInfoById(request.id).get()!!.state)
        // WorkManager starts its foreground service with the worker's notification; run it
        val start = Shadows.shadowOf(app).nextStartedService
        val service = Robolectric.buildService(SystemForegroundService::class.java, start).create().startCommand(0, 1).get()
        val shown = Shadows.shadowOf(service)
        assertEquals("506 ${NotificationChannels.WORKER_CHANNEL_ID}", "${shown.lastForegroundNotificationId} ${shown.lastForegroundNotification.channelId}")

        sessions.manualDisconnect()
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished) {
            check(System.currentTimeMillis() < deadline + 5000) { "still running" }
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
