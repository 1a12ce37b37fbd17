/*
 * Drives a widget property's detail screen through the launched app. Rows are written straight
 * into the database, then openRoom launches the app, taps the widget "Room" and waits for the Send
 * button. Interaction goes through Compose semantics nodes (OnClick, SetText), and each outcome is
 * awaited. Chart checks render the root view into a bitmap: one scans its pixels for the chart's
 * line color, the other records the text drawn through an overriding Canvas.
 */
package app.widget4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.broker3.Direction
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.model.Topic
import app.model.WidgetPropertyData
import app.groups.DashboardTest
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import app.widget2.StartToSubsFlowUseCase
import com.patrykandpatrick.vico.core.common.DefaultColors
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A widget property's screen as a user reaches it: from the dashboard of the Widgets tab. */
class WidgetScreenTest : DashboardTest() {
    /** A numeric property of the widget "Room" on the local broker: values on home/lamp, commands to home/temp/set. */
    @Test
    fun widgetOpenedFromTheDashboardShowsItsHistoryPerIntervalPublishesRemovesItsDataClonesAndDeletes() {
        // Setup finishes before the app launches, so the screen finds the rows on its first read.
        runBlocking(Dispatchers.IO) {
            val rows = database.writeWidget("Room")
            val brokerId = insertBroker()
            // A separate subscription serves as outSubId, so Send publishes to home/temp/set while
            // values arrive on home/lamp.
            val outSubId = SubscriptionInserter(SubscriptionRepository(database.subDao()), Topic("home/temp/set")).insert() as Long
            val dao = database.dataOfWidgetDao()
            val propertyId = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "temperature")
                .copy(type = PropertyType.NUMERIC, outSubId = outSubId)))
            // a value of three hours ago: inside the day's chart window, outside the hour's
            val old = System.currentTimeMillis() - Duration.ofHours(3).toMillis()
            val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository
            // Both timestamps are set to three hours back, so the row counts as that old wherever
            // either time is read.
            data.updateDataOfWidget(WidgetPropertyData(rows.subId, brokerId, propertyId, "home/lamp", "7", Direction.RECEIVED,
                unixTime = old, unixTimeOfData = old))
            val key = StartToSubsFlowUseCase(data)().first().keys.single()
            // GlobalScope keeps the subscription running after runBlocking's block returns, so
            // values published later reach the screen.
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
        }
        val root = openRoom()

        publishUntilShown(root, "21.5")
        publishUntilShown(root, "22.5")
        val texts = screenTexts(root)
        // The history lists newest first: 22.5 above 21.5 above the three-hour-old 7. A missing
        // text gives indexOf -1, which breaks the order and fails the check.
        assertTrue(texts.toString(), texts.indexOf("22.5") < texts.indexOf("21.5") && texts.indexOf("21.5") < texts.indexOf("7"))
        click(root, "HOUR_1")
        // After HOUR_1 only values of the last hour stay: the fresh 22.5 remains and the
        // three-hour-old 7 goes.
        await(root) { "7" !in screenTexts(root) && "22.5" in screenTexts(root) }

        // subOne blocks until a message arrives, so it runs on its own thread, started before Send
        // so that it is listening when the command goes out.
        val received = Executors.newSingleThreadExecutor().submit<String> { broker.subOne("home/temp/set") }
        idle(1000)
        // single() asserts that the screen has exactly one node accepting text input, the command
        // field.
        val field = screenNodes(root).single { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("on"))
        click(root, "Send")
        // The command arrives on the property's out topic, with the text typed into the field as
        // its payload.
        assertEquals("home/temp/set 1 0 on", received.get())

        click(root, "Remove data")
        // Remove data must empty the history of all three values at once.
        await(root) { screenTexts(root).none { it in listOf("7", "21.5", "22.5") } }

        // the clone stands beside the widget on the dashboard, which shows no value any more; delete
        // removes the widget opened
        click(root, "Clone")
        await(root) { "Room(1)" in screenTexts(root) && "23" !in screenTexts(root) }
        // "Room" is matched as a whole text, so this taps the original and not "Room(1)".
        click(root, "Room")
        awaitText(root, "Delete")
        click(root, "Delete")
        // Delete removes the widget that was opened, leaving its clone on the dashboard.
        await(root) { "Room" !in screenTexts(root) && "Room(1)" in screenTexts(root) }
    }

    @Test
    fun aPropertyWithOneStoredValueOpensWithTheValueInItsHistoryAndADotOnTheChart() {
        val root = openRoomWithValues("21.5" to Duration.ofMinutes(5))
        awaitText(root, "21.5")
        // A single value draws as one point in the chart's first default layer color. The pixel
        // scan is retried because the chart may draw after the text appears.
        val lineColor = DefaultColors.Light.cartesianLayerColors.first().toInt()
        await(root) {
            val picture = drawn(root)
            // getPixels fills one Int per pixel, width × height in all; any pixel equal to the
            // line color counts as the drawn point.
            IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
                .any { it == lineColor }
        }
    }

    /** On a screen wide enough that the tabs' names stay whole (a narrow one breaks "HOUR_1" into digit-only runs). */
    @Test
    @Config(qualifiers = "w600dp-h900dp")
    fun theChartsAxisLabelsAreDaysOfTheMonthAfterWeek1AndTimesOfDayAfterHour1() {
        // Values 50 and 5 minutes old both fall inside the hour window, so the chart has labels
        // under HOUR_1 as well as WEEK_1.
        val root = openRoomWithValues("21.5" to Duration.ofMinutes(50), "22.5" to Duration.ofMinutes(5))
        awaitText(root, "22.5")
        // matches() needs the whole text to fit: "14:05" counts as a time, and "7" or "31" as a
        // day, while "22.5" is neither.
        val time = Regex("\\d\\d:\\d\\d")
        val day = Regex("\\d{1,2}")
        await(root) { drawnTexts(root).any { it.matches(time) } }
        click(root, "WEEK_1")
        // Under WEEK_1 the axis shows days only, with no time of day left.
        await(root) { drawnTexts(root).let { texts -> texts.any { it.matches(day) } && texts.none { it.matches(time) } } }
        click(root, "HOUR_1")
        await(root) { drawnTexts(root).let { texts -> texts.any { it.matches(time) } && texts.none { it.matches(day) } } }
    }

    /** The widget "Room" with a numeric property whose values arrived the given time ago, opened from the dashboard. */
    private fun openRoomWithValues(vararg values: Pair<String, Duration>): View {
        runBlocking(Dispatchers.IO) {
            val rows = database.writeWidget("Room")
            val brokerId = insertBroker()
            val dao = database.dataOfWidgetDao()
            val propertyId = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "temperature")
                .copy(type = PropertyType.NUMERIC)))
            val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository
            for ((value, age) in values) {
                // Each value is stored at now minus its age; for ("21.5", 5 minutes) that is 300
                // 000 ms before now.
                val time = System.currentTimeMillis() - age.toMillis()
                data.updateDataOfWidget(WidgetPropertyData(rows.subId, brokerId, propertyId, "home/lamp", value, Direction.RECEIVED,
                    unixTime = time, unixTimeOfData = time))
            }
        }
        return openRoom()
    }

    /** The app launched from the launcher, with the widget "Room" opened from the dashboard. */
    private fun openRoom(): View {
        val root = launch()
        awaitText(root, "Room")
        click(root, "Room")
        awaitText(root, "Send")
        return root
    }

    /** The screen drawn as the device draws it. */
    private fun drawn(root: View, canvas: (Bitmap) -> Canvas = ::Canvas): Bitmap =
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(canvas(it)) }

    /** The texts drawn on the screen, those of the chart's axis among them. */
    private fun drawnTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        // The overriding Canvas records every string that reaches the four text-drawing methods
        // and does not call super, so nothing is painted. Text drawn through other methods is not
        // seen.
        drawn(root) { bitmap ->
            object : Canvas(bitmap) {
                override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float,
                    isRtl: Boolean, paint: Paint) {
                    // The CharArray forms give a start and a count, while the CharSequence forms
                    // below give a start and an end index; both slices yield the same string.
                    texts += String(text, index, count)
                }

                override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float,
                    isRtl: Boolean, paint: Paint) {
                    texts += text.substring(start, end)
                }

                override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
                    texts += String(text, index, count)
                }

                override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                    texts += text.substring(start, end)
                }
            }
        }
        return texts
    }

    private fun click(root: View, text: String) {
        // The first node whose texts hold exactly this entry and that is clickable is taken, so a
        // label and its button can share a text.
        val node = screenNodes(root).first { text in it.texts() && SemanticsActions.OnClick in it.config }
        // The click runs the semantics action's lambda directly, with no touch events.
        node.config[SemanticsActions.OnClick].action!!()
    }

    private fun awaitText(root: View, text: String) = await(root) { text in screenTexts(root) }
}
