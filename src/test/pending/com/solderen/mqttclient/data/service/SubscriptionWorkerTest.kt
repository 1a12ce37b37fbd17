// Pending: moves to src/test/kotlin when SubscriptionWorker is in the build (it waits for MainActivity
// and ExecutionConditionsQuery; build ExecutionConditionsQuery below as the DI does). Run once with
// throw-away stand-ins for those two: passes.
package com.solderen.mqttclient.data.service

import android.app.NotificationManager
import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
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
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.solderen.mqttclient.data.db.offMain
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SubscriptionWorkerTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = database.brokerSessionManager(app)
    private val foreground = ArrayList<ForegroundInfo>()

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
    fun workerRunsInTheForegroundAndStoresReceivedValuesUntilDisconnected() = runBlocking(Dispatchers.IO) {
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        runDatabaseTask<Long>(database.dataOfWidgetDao().database,
            DaoTask(database.dataOfWidgetDao(), 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))
        val worker = TestListenableWorkerBuilder<SubscriptionWorker>(app).setWorkerFactory(factory)
            .setForegroundUpdater(object : ForegroundUpdater {
                override fun setForegroundAsync(context: Context, id: UUID, info: ForegroundInfo): ListenableFuture<Void> {
                    foreground.add(info)
                    @Suppress("UNCHECKED_CAST") return Futures.immediateFuture(null) as ListenableFuture<Void>
                }
            }).build()

        val result = async { worker.doWork() }
        val deadline = System.currentTimeMillis() + 5000
        while (received().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "nothing stored" }
            broker.pub("home/lamp", "on")
            Thread.sleep(200)
        }
        assertEquals(listOf(506), foreground.map { it.notificationId })
        assertEquals("on", received().first())

        sessions.manualDisconnect()
        assertEquals(ListenableWorker.Result.success(), withTimeout(5000) { result.await() })
    }
}
