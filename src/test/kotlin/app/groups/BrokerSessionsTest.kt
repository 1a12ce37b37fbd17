/*
 * Runs the app's screen against a local mosquitto broker through DashboardTest's launch, await,
 * publishUntilShown, idle and broker helpers. Rows are written straight into the database: a
 * widget, a broker, a subscription and numeric properties built with DaoTask. The tests cover a
 * broker reconnected from the Brokers tab and a widget added while its broker is connected. They
 * also check that the subscription worker running beside the screen stores a value once, and that
 * a push is posted when a value starts to match a condition.
 */
package app.groups

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.model.Topic
import app.mqtt.SubscriptionWorkScheduler
import app.storage.NotificationRepository
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.storage.WidgetRows
import app.storage.property
import app.storage.writeWidget
import app.widget.entity.EventNotification
import app.widget.entity.NotificationExecutionConditionsDB
import com.solderen.mqttclient.data.db.offMain
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's MQTT sessions, with the app's screen open, on mosquitto. */
class BrokerSessionsTest : DashboardTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** A widget "Room" whose numeric property "temperature" takes its values on home/lamp from the local broker. */
    private suspend fun room(): WidgetRows {
        val rows = database.writeWidget("Room")
        val brokerId = insertBroker()
        // The numeric property's id fills the last WidgetRows field, which later tests read as
        // propertyId.
        return WidgetRows(brokerId, rows.groupId, rows.subId, rows.widgetId, numeric(rows.widgetId, brokerId, rows.subId, "temperature"))
    }

    private suspend fun numeric(widgetId: Long, brokerId: Long, subId: Long, name: String): Long {
        val dao = database.dataOfWidgetDao()
        // Runs a DaoTask with the property, typed NUMERIC, through runDatabaseTask and returns its
        // Long result, the property id.
        return runDatabaseTask(dao.database, DaoTask(dao, 10, property(0L, widgetId, brokerId, subId, name).copy(type = PropertyType.NUMERIC)))
    }

    /**
     * Also matches on a child's texts, since a clickable node may keep its label on a child node.
     */
    private fun click(root: View, label: String) = find(root) { SemanticsActions.OnClick in it.config &&
        (label in it.texts() || it.children.any { c -> label in c.texts() }) }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun aBrokerSwitchedOffAndOnOnTheBrokersTabConnectsAgainAndItsWidgetShowsValuesAgain() {
        runBlocking { room() }
        val root = launch()
        publishUntilShown(root, "21")
        val connections = broker.connections()
        click(root, "Brokers")
        // the toggle of "local", listed after the widget's first broker "b"
        await(root) { screenTexts(root).containsAll(listOf("b", "local")) }
        // The last node with a toggle state belongs to local, which is listed after b.
        val toggle = { screenNodes(root).last { SemanticsProperties.ToggleableState in it.config }.config }
        // a click while the last connection change still runs is skipped: clicked until the toggle shows the state
        for (state in listOf(ToggleableState.Off, ToggleableState.On)) await(root) {
            // Each poll either sees the wanted state or clicks again. The click result is dropped
            // by && false, so the condition stays false until the toggle shows the state.
            toggle()[SemanticsProperties.ToggleableState] == state || toggle()[SemanticsActions.OnClick].action!!() && false
        }
        // One more connection than before shows that switching back on really reconnected.
        await(root) { broker.connections() == connections + 1 }
        click(root, "Widgets")
        publishUntilShown(root, "22")
    }

    @Test
    fun aWidgetAddedAfterItsBrokerConnectedShowsTheValueSentToItsTopic() {
        val rows = runBlocking { room() }
        val root = launch()
        publishUntilShown(root, "21")
        runBlocking {
            // A new subscription for home/fan and a Fan widget in the same group, both added after
            // the session is up.
            val subId = SubscriptionInserter(SubscriptionRepository(database.subDao()), Topic("home/fan")).insert() as Long
            numeric(widget(rows.groupId, "Fan", 1), rows.brokerId, subId, "speed")
        }
        await(root) { "Fan" in screenTexts(root) }
        publishUntilShown(root, "77", "home/fan")
    }

    @Test
    fun withTheSubscriptionWorkRunningBesideTheScreenAValueSentOnceIsStoredOnce() {
        // A test WorkManager set up with the app's own configuration, so the worker runs in this
        // process.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        val rows = runBlocking { room() }
        val root = launch()
        publishUntilShown(root, "21")
        val workManager = WorkManager.getInstance(app)
        SubscriptionWorkScheduler.enqueueSubscriptionWork(workManager)
        // Waits until the unique SubscriptionWorker is running before anything is published.
        await(root) { workManager.getWorkInfosForUniqueWork("SubscriptionWorker").get().single().state == WorkInfo.State.RUNNING }
        // the worker's subscription joins the session
        idle(1000)
        broker.pub("home/lamp", "23")
        await(root) { "23" in screenTexts(root) }
        // Gives storage time to write any further copy of the value before the rows are counted.
        idle(500)
        val history = offMain {
            database.openHelper.readableDatabase.query("SELECT data FROM data_of_widget WHERE widget_property_id = ?", arrayOf<Any>(rows.propertyId))
                .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        // Exactly one stored row holds 23, with the worker running beside the screen.
        assertEquals(listOf("23"), history.filter { it == "23" })
    }

    @Test
    fun withTheScreenOpenAValueThatStartsMatchingAPushConditionPostsThePush() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            val rows = room()
            val repository = graph.notificationRepoProvider.get() as NotificationRepository
            val db = database.dataOfWidgetDao().database
            // A condition on the property that fires above 30, followed by an enabled event
            // notification tied to that condition.
            val more = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, rows.propertyId, moreNotificationValue = 30f)))
            runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, more, true)))
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val root = launch()
        val posted = ArrayList<Notification>()
        // 20 is below 30, 35 crosses above it, 40 stays above, 10 drops below and 50 crosses
        // again, so pushes are expected for 35 and 50 only.
        for (value in listOf("20", "35", "40", "10", "50")) {
            publishUntilShown(root, value)
            // a push comes within moments; otherwise give the value time to pass the conditions
            val waitUntil = System.currentTimeMillis() + 1500
            // Keeps idling while every posted notification was already seen, for at most 1.5
            // seconds.
            while (notifications.allNotifications.all { n -> posted.any { it === n } } && System.currentTimeMillis() < waitUntil) idle(100)
            // Compares by identity, so each notification object is recorded once.
            notifications.allNotifications.filter { n -> posted.none { it === n } }.forEach { posted.add(it) }
        }
        // The title's part after " - " names the property and the value that triggered the push.
        assertEquals(listOf("temperature: 35", "temperature: 50"),
            posted.map { it.extras.getString(Notification.EXTRA_TITLE)!!.substringAfter(" - ") })
    }
}
