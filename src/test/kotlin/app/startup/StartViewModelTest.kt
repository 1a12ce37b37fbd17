package app.startup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.ScreenAnalytics
import app.broker2.BrokerWidgetStore
import app.broker3.BrokerSessionManager
import app.broker3.DialogMessageBus
import app.connection.ServerConfig
import app.context.ContextHolder
import app.donate.DonationBillingManager
import app.mqtt.NetworkStateMonitor
import app.mqtt.ServiceHolder
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.NotificationRepository
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.support.TaskHandler
import app.runtime.UpsertAdapter
import app.common.DeeplinkFactory
import preferences.BrokerPreferences
import app.widget.OldDataCleaner
import app.widget.notification.ExecutionConditionsQuery
import app.widget2.StartToSubsFlowUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.solderen.mqttclient.data.db.buildAppDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = buildAppDatabase(context)
    private val preferences = context.getSharedPreferences("start", 0)
    private val brokers = BrokerRepository(database.widgetPropertyDao())
    private val workManager = WorkManagerTestInitHelper.initializeTestWorkManager(
        context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    ).let { WorkManager.getInstance(context) }

    private val store = ViewModelStore()

    /** The view models' work is cancelled before the database closes. */
    @After
    fun close() {
        store.clear()
        database.close()
    }

    /** The start view model with the dependencies it gets in the app. */
    private fun startViewModel(): StartViewModel {
        val settings = SettingsRepository(database.settingsDao(), preferences, context)
        val analytics = ScreenAnalytics(FirebaseAnalytics.getInstance(context))
        val sessions = BrokerSessionManager(
            brokers, ConnectionRepository(database.arrangementOrderDao(), database.widgetGroupDao()), settings,
            ServiceHolder(context), NetworkStateMonitor(context), context,
        )
        val values = WidgetDataRepository(database.widgetGroupDao())
        val conditions = ExecutionConditionsQuery(
            NotificationRepository(database.notificationByFiltrDao(), database.notificationByEventDao(),
                database.sceneActionDao(), database.notificationBySoundDao(), database.notificationByBlinkDao()),
            WidgetPropertyRepository(database.dataOfWidgetDao()), values, DeeplinkFactory(),
        )
        val viewModel = StartViewModel(
            DialogMessageBus(), context, StartToSubsFlowUseCase(values), sessions, settings, analytics,
            TaskHandler(context, database), BrokerWidgetStore(brokers), preferences, OldDataCleaner(values, settings),
            conditions, UpsertAdapter(brokers, BrokerPreferences()), workManager,
            DonationBillingManager(context, analytics), ContextHolder(context),
        )
        store.put("start", viewModel)
        return viewModel
    }

    private fun awaitTrue(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun firstStartAfterBackupRenamesBrokersOnceAndClearsTheFlag() = runBlocking {
        BrokerInserter(brokers, ServerConfig(url = "127.0.0.1", port = 1883, name = "home")).insert()
        preferences.edit().putBoolean("is_first_start_after_backup", true).commit()
        startViewModel()
        awaitTrue { !preferences.getBoolean("is_first_start_after_backup", true) }
        assertTrue(brokers.observeBrokers().first().single().name.startsWith("android_dashboard_"))
    }

    class IdleWorker(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    @Test
    fun backgroundWorkOffCancelsTheSubscriptionWork() {
        val request = OneTimeWorkRequestBuilder<IdleWorker>().setInitialDelay(1, TimeUnit.HOURS).build()
        workManager.enqueueUniqueWork("SubscriptionWorker", androidx.work.ExistingWorkPolicy.REPLACE, request).result.get()
        startViewModel()
        awaitTrue { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.CANCELLED }
    }
}
