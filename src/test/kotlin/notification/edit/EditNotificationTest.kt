/*
 * Drives the notification editor of the main activity under Robolectric, with the database that
 * DatabaseTest provides, and checks both what the editor saves and what it shows again. A numeric
 * property is written first, and then the activity is launched as the launcher would launch it.
 * Every interaction goes through Compose semantics nodes found under the decor view held in root.
 * Each click or text entry idles the main looper, so the screen settles before the next lookup.
 * The saved condition is then read back through the repository and compared with what was entered.
 */
package notification.edit

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.notification.NotificationByPush
import app.notification.NumericNotification
import app.storage.DatabaseTest
import app.storage.NotificationRepository
import app.storage.conditionIdOf
import app.storage.getNotification
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditNotificationTest : DatabaseTest() {
    /**
     * Set by the test once the activity is launched, so every helper below may only run after
     * that.
     */
    private lateinit var root: View

    /**
     * A node's texts plus its content description, so icon-only nodes can be found by description;
     * a node with neither gives an empty list, which done() relies on.
     */
    private fun labels(node: SemanticsNode) = node.texts() + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Throws when no node on screen carries the label yet, so callers await it first.
     */
    private fun node(label: String) = screenNodes(root).first { label in labels(it) }

    private fun await(condition: () -> Boolean) {
        // Each round advances the main looper clock by 20 ms and sleeps 10 ms so work on other
        // threads can land; after 20 s the check fails with every label on screen as its message.
        val deadline = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { screenNodes(root).flatMap { labels(it) }.toString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun click(node: SemanticsNode) {
        // Invokes the click lambda directly instead of a touch; idling afterwards runs what the
        // click posted.
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typeValue(text: String) {
        // Assumes the first node accepting SetText is the editor's only value field.
        screenNodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The confirm button is taken as the first Button-role node with no text and no description.
     */
    private fun done() = click(screenNodes(root).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && labels(it).isEmpty() })

    /**
     * Text of the first editable field, or null when none is shown.
     */
    private fun value() = screenNodes(root).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText) }?.text

    @Test
    fun moreThan30WithPushIsSavedOnThePropertyAndShownAgainAndAnEmptyValueStoresNothing() {
        // Writes a widget and a numeric temperature property for it; the DAO task yields the
        // property id, which later finds its condition.
        val propertyId = runBlocking {
            val rows = database.writeWidget("Room")
            val dao = database.dataOfWidgetDao()
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, rows.brokerId, rows.subId, "temperature")
                .copy(type = PropertyType.NUMERIC)))
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView

        await { screenNodes(root).any { "Notification: temperature" in labels(it) } }
        click(node("Notification: temperature"))
        await { screenNodes(root).any { "More than" in labels(it) } }
        // Chooses the more-than condition, types 30, turns Push on and confirms; the editor
        // closing is taken as the save having finished.
        click(node("More than"))
        typeValue("30")
        click(node("Push"))
        done()
        await { screenNodes(root).none { "More than" in labels(it) } }

        val repository = graph.provideNotificationRepositoryProvider.get() as NotificationRepository
        // single() below fails unless exactly one push notification is stored.
        val stored = repository.conditionOf(propertyId) as NumericNotification
        assertEquals(30f, stored.moreValue)
        assertEquals(true, stored.notifications.filterIsInstance<NotificationByPush>().single().enabled)

        click(node("Notification: temperature"))
        // The float 30 comes back into the field as the text 30.0.
        await { value() == "30.0" }
        assertEquals(true, node("More than").config[SemanticsProperties.Selected])
        assertEquals(ToggleableState.On, node("Push").config[SemanticsProperties.ToggleableState])
        assertEquals(ToggleableState.Off, node("Blink").config[SemanticsProperties.ToggleableState])

        // a number condition takes no empty value: nothing is stored and the editor stays open
        typeValue("")
        done()
        // About a second of looper clock runs first, so a save or close would already have
        // happened before the editor is checked to be still open.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        await { screenNodes(root).any { "More than" in labels(it) } }
        assertEquals(30f, (repository.conditionOf(propertyId) as NumericNotification).moreValue)
    }

    /**
     * Blocks on the IO dispatcher while the condition is looked up by the id derived from the
     * property id.
     */
    private fun NotificationRepository.conditionOf(propertyId: Long) = runBlocking(Dispatchers.IO) { getNotification(conditionIdOf(propertyId)) }
}
