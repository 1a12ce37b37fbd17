/*
 * Checks that a text condition with a blink notification makes a widget blink on the Widgets tab.
 * Each test writes a widget "Lamp" with a text property "state" and stores a TextNotification for
 * the value "ON" through NotificationSyncer. Values then reach the widget in one of two ways: the
 * broker session subscribes to the widgets' single subscription key and mosquitto publishes, or a
 * received value is written straight into the widget data repository. Blinking is detected as any
 * semantics node whose StateDescription is "Blinking". The third test stores the condition only
 * after launch, while the dashboard is already showing.
 */
package app.groups

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.notification.NotificationByBlink
import app.notification.TextNotification
import app.storage.NotificationRepository
import app.storage.NotificationSyncer
import app.storage.WidgetDataRepository
import app.storage.WidgetRows
import app.broker3.Direction
import app.model.WidgetPropertyData
import app.storage.property
import app.storage.writeWidget
import app.widget2.StartToSubsFlowUseCase
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test

class WidgetBlinkTest : DashboardTest() {
    /** A widget "Lamp" whose text property "state", read at [jsonPath] when one is given, blinks red while it is ON. */
    private suspend fun lampThatBlinksOnOn(jsonPath: String = ""): WidgetRows {
        // writeWidget supplies the group, subscription and widget rows that the property is
        // attached to.
        val rows = database.writeWidget("Lamp")
        val brokerId = insertBroker()
        val dao = database.dataOfWidgetDao()
        // The JSON path is switched on only when one is given, so the default empty path makes the
        // property read the raw payload.
        val propertyId = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "state")
            .copy(type = PropertyType.TEXT, inJsonPathEnabled = jsonPath.isNotEmpty(), inJsonPath = jsonPath)))
        // Invoking the syncer stores the notification, keyed by the new property id, in the app's
        // notification repository.
        NotificationSyncer(TextNotification(widgetPropertyId = propertyId, equalsValue = "ON",
            notifications = listOf(NotificationByBlink(color = 0xFFFF0000.toInt(), enabled = true))),
            graph.provideNotificationRepositoryProvider.get() as NotificationRepository)()
        // Returns the widget's rows with the property id added, so a test can write data for
        // exactly this property.
        return WidgetRows(brokerId, rows.groupId, rows.subId, rows.widgetId, propertyId)
    }

    @Test
    fun aTextEqualsOnConditionWithBlinkMakesTheWidgetBlinkWhenOnArrives() {
        runBlocking {
            lampThatBlinksOnOn()
            // single() requires the first emission to hold exactly one subscription key, the one
            // made for this widget; zero or several keys fail the test here.
            val key = StartToSubsFlowUseCase(graph.widgetDataRepoProvider.get() as WidgetDataRepository)().first().keys.single()
            // The subscription is launched in GlobalScope and not joined, so runBlocking returns
            // and the activity starts while the session connects.
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
        }
        val root = launch()
        // A lambda rather than a value, so each call reads the current semantics tree.
        val blinking = { screenNodes(root).any { it.config.getOrNull(SemanticsProperties.StateDescription) == "Blinking" } }

        // mosquitto_pub sends without retain, so anything published before the subscription is
        // live is lost; publishing until "OFF" shows proves the path works before asserting that a
        // non-matching value does not blink.
        publishUntilShown(root, "OFF")
        assertFalse(blinking())
        // The text can show before the blink starts, so blinking is awaited rather than asserted
        // at once.
        publishUntilShown(root, "ON")
        await(root) { blinking() }
    }

    @Test
    fun aPropertyWithAJsonPathBlinksOnTheValueAtThatPath() {
        runBlocking {
            // The backslash stops Kotlin from treating the dollar as a template, so the stored
            // path is $.state.
            val rows = lampThatBlinksOnOn("\$.state")
            // Both timestamps get the same instant. The JSON payload is written as already
            // received, so this test needs no broker subscription.
            val now = System.currentTimeMillis()
            (graph.widgetDataRepoProvider.get() as WidgetDataRepository).updateDataOfWidget(WidgetPropertyData(rows.subId, rows.brokerId,
                rows.propertyId, "home/lamp", """{"state": "ON"}""", Direction.RECEIVED, unixTime = now, unixTimeOfData = now))
        }
        val root = launch()
        // Waiting for "ON" shows the path was applied: the screen holds the extracted value, not
        // the whole JSON text.
        await(root) { "ON" in screenTexts(root) }
        await(root) { screenNodes(root).any { it.config.getOrNull(SemanticsProperties.StateDescription) == "Blinking" } }
    }

    @Test
    fun aBlinkConditionSavedWhileTheDashboardIsOpenBlinksOnOnAndStopsOnOff() {
        // The property gets no notification yet; runBlocking returns its id so the condition can
        // be added later.
        val propertyId = runBlocking {
            val rows = database.writeWidget("Lamp")
            val dao = database.dataOfWidgetDao()
            val propertyId = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, insertBroker(), rows.subId, "state")
                .copy(type = PropertyType.TEXT)))
            val key = StartToSubsFlowUseCase(graph.widgetDataRepoProvider.get() as WidgetDataRepository)().first().keys.single()
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
            propertyId
        }
        val root = launch()
        val blinking = { screenNodes(root).any { it.config.getOrNull(SemanticsProperties.StateDescription) == "Blinking" } }
        // "OFF" is on screen before any condition exists, so the later blink can only come from
        // the condition saved below.
        publishUntilShown(root, "OFF")

        runBlocking {
            // The condition is saved while the dashboard is open, so the blink after "ON" shows
            // that the screen picks up new notifications without a restart.
            NotificationSyncer(TextNotification(widgetPropertyId = propertyId, equalsValue = "ON",
                notifications = listOf(NotificationByBlink(color = 0xFFFF0000.toInt(), enabled = true))),
                graph.provideNotificationRepositoryProvider.get() as NotificationRepository)()
        }
        publishUntilShown(root, "ON")
        await(root) { blinking() }
        publishUntilShown(root, "OFF")
        // A value other than "ON" must end the blink, not only fail to start it.
        await(root) { !blinking() }
    }
}
