/*
 * Checks that controls on the Widgets tab publish to their out topics, and that boolean states
 * show from stored data. One widget "Hall" gets four properties: a button and a regulator, each
 * with its own out subscription; a boolean "door"; and a "lamp" read through a JSON path. Values
 * for the last two are written straight into the repository. For each command, a single-thread
 * executor waits for one message on the out topic with mosquitto_sub while the test fires a
 * semantics action. The Future.await extension keeps the main looper running meanwhile, so the
 * screen's sends can go out.
 */
package app.groups

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.broker3.Direction
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.model.Topic
import app.model.WidgetPropertyData
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.screenTexts
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetCommandsTest : DashboardTest() {
    @Test
    fun buttonPublishesItsPayloadAndTheSliderItsValueWithinMinMaxInItsDecimals() {
        runBlocking {
            val rows = database.writeWidget("Hall")
            val brokerId = insertBroker()
            val topics = SubscriptionRepository(database.subDao())
            val dao = database.dataOfWidgetDao()
            // Stores a topic as a subscription and returns its id, used as a property's outSubId.
            suspend fun out(topic: String) = SubscriptionInserter(topics, Topic(topic)).insert() as Long
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "bell")
                .copy(type = PropertyType.BUTTON, outSubId = out("home/bell/set"), parseStateOn = "RING", parseStateOffEnabled = false)))
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "dimmer")
                .copy(type = PropertyType.REGULATOR, outSubId = out("home/dimmer/set"), minValue = 10f, maxValue = 30f,
                    countOfCharsAfterDivider = 1, outPrefix = "v=")))
            val door = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "door")
                .copy(type = PropertyType.BOOLEAN, parseStateOn = "OPEN")))
            // No type is set for "lamp"; its state is read from the JSON at $.state and compared
            // with "ON".
            val lamp = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "lamp")
                .copy(parseStateOn = "ON", inJsonPathEnabled = true, inJsonPath = "\$.state")))
            // "door" receives "OPEN", equal to its parseStateOn, and "lamp" receives JSON whose
            // state is "ON", so both are expected to show as toggled on.
            val now = System.currentTimeMillis()
            (graph.widgetDataRepoProvider.get() as WidgetDataRepository).updateDataOfWidget(WidgetPropertyData(rows.subId, brokerId,
                door, "home/lamp", "OPEN", Direction.RECEIVED, unixTime = now, unixTimeOfData = now))
            (graph.widgetDataRepoProvider.get() as WidgetDataRepository).updateDataOfWidget(WidgetPropertyData(rows.subId, brokerId,
                lamp, "home/lamp", """{"state": "ON"}""", Direction.RECEIVED, unixTime = now, unixTimeOfData = now))
        }
        val root = launch()
        await(root) { "bell" in screenTexts(root) && "dimmer" in screenTexts(root) }
        // For each name, find waits for a node whose content description contains it and whose
        // toggle state is On.
        for (name in listOf("door", "lamp")) find(root) { name in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
            it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

        // The subscriber starts before the click, and the one-second idle gives it time to
        // subscribe, since a message published earlier would not reach it.
        val bell = Executors.newSingleThreadExecutor().submit<String> { broker.subOne("home/bell/set") }
        idle(1000)
        // The clickable node whose Text list contains "bell" is the button; its OnClick action is
        // run directly.
        find(root) { SemanticsActions.OnClick in it.config && "bell" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!()
        // subOne returns "topic qos retain payload", so the last space-separated field is the
        // payload.
        assertEquals("RING", bell.await().substringAfterLast(' '))

        val dimmer = Executors.newSingleThreadExecutor().submit<String> { broker.subOne("home/dimmer/set") }
        idle(1000)
        find(root) { SemanticsActions.SetProgress in it.config && "dimmer" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.SetProgress].action!!(17.26f)
        assertEquals("v=17.3", dimmer.await().substringAfterLast(' '))
        // The regulator's own display must show the same rounded value.
        await(root) { "17.3" in screenTexts(root) }
    }

    /** The subscriber's message, running the main looper (where the screen's sends run) meanwhile. */
    private fun <T> Future<T>.await(): T {
        // Blocking on get() would also block the main looper that runs the screen's sends, so
        // isDone is polled while idling.
        while (!isDone) idle(100)
        return get()
    }
}
