package com.solderen.mqttclient.data.service

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.connection.ConnectedState
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.mqtt.Mosquitto
import app.broker3.BrokerSessionManager
import app.mqtt.SubscriptionWorkScheduler
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.data.db.offMain
import notifications.NotificationChannels
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowPowerManager
import androidx.work.impl.foreground.SystemForegroundService

class SubscriptionWorkerTest : DatabaseTest() {
    /**
     * A broker per test instance, closed by stopBroker after each test.
     */
    private val broker = Mosquitto()
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager

    @After
    fun stopBroker() = broker.close()

    private fun received(): List<String> = offMain {
        // Only rows with state_of_connect_id 0 are counted; the test relies on the published value
        // landing among them.
        database.openHelper.readableDatabase.query("SELECT data FROM data_of_widget WHERE state_of_connect_id = 0")
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    /**
     * Stores a widget on mosquitto's broker and runs the subscription work until a value is stored; the broker's id
     * and the deadline that the storing had.
     */
    private fun startWorkUntilStored(): Pair<Long, Long> = runBlocking {
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        runDatabaseTask<Long>(database.dataOfWidgetDao().database,
            DaoTask(database.dataOfWidgetDao(), 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))
        // WorkManager's Robolectric driver with App's own configuration (its Hilt worker factory)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        SubscriptionWorkScheduler.enqueueSubscriptionWork(WorkManager.getInstance(app))
        val deadline = System.currentTimeMillis() + 20_000
        // Publishing repeats because a message sent before the worker has subscribed is not
        // delivered to it.
        while (received().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "nothing stored" }
            broker.pub("home/lamp", "on")
            Thread.sleep(200)
            // Idling lets work posted to the main looper run between rounds.
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        // The deadline is returned so the later waits allow five seconds past it instead of
        // starting a fresh budget.
        brokerId to deadline
    }

    @Test
    fun workerRunsInTheForegroundAndStoresReceivedValuesUntilDisconnected() = runBlocking {
        val (_, deadline) = startWorkUntilStored()
        val workManager = WorkManager.getInstance(app)
        // single() fails unless the unique work name has exactly one entry.
        val request = workManager.getWorkInfosForUniqueWork("SubscriptionWorker").get().single()
        assertEquals("on", received().first())
        assertEquals(WorkInfo.State.RUNNING, workManager.getWorkInfoById(request.id).get()!!.state)
        // WorkManager starts its foreground service with the worker's notification; run it
        val start = Shadows.shadowOf(app).nextStartedService
        // Robolectric records the started-service intent without running it, so the service is
        // created by hand and the intent delivered through startCommand.
        val service = Robolectric.buildService(SystemForegroundService::class.java, start).create().startCommand(0, 1).get()
        val shown = Shadows.shadowOf(service)
        assertEquals("506 ${NotificationChannels.WORKER_CHANNEL_ID}", "${shown.lastForegroundNotificationId} ${shown.lastForegroundNotification.channelId}")

        sessions.manualDisconnect()
        // After the disconnect the loop polls until the work reaches a finished state, then checks
        // that it succeeded.
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished) {
            check(System.currentTimeMillis() < deadline + 5000) { "still running" }
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }

    @Test
    fun stoppedWorkReleasesItsWakeLockAndLeavesTheBrokerConnected() {
        val (brokerId, deadline) = startWorkUntilStored()
        // the worker's own lock, taken after its foreground start
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        // getLatestWakeLock gives the most recently created lock, so this check concerns the
        // worker's lock only if nothing took one later.
        assertEquals(true, wakeLock.isHeld)

        WorkManager.getInstance(app).cancelUniqueWork("SubscriptionWorker")
        while (wakeLock.isHeld) {
            check(System.currentTimeMillis() < deadline + 5000) { "wake lock still held" }
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        // The extra half second gives any reaction to the cancellation time to reach the session
        // before its state is read.
        Thread.sleep(500)
        // stopping the work is no failure: the broker's session stays connected
        assertEquals(ConnectedState, sessions.sessions[brokerId]?.currentState())
    }
}
