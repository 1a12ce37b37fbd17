/*
 * Drives the real MainActivity under Robolectric to check the broker editor end to end. Each test
 * marks onboarding done, launches the app as the launcher would and taps the Brokers tab, then
 * clicks, types and waits on semantics nodes gathered from every open window. Each action invokes
 * the node's semantics action directly and then idles the main looper so that Compose applies the
 * change. Checks wait with awaitTrue until texts appear. What the editor saved is read back from
 * the broker DAO's flow, so each test checks both the screen and the stored rows.
 */
package app.broker

import android.content.Intent
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.connection.ServerConfig
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.DatabaseTest
import app.storage.observeBrokers
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The broker editor, reached from the app's Brokers tab as a user does. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrokerEditorTest : DatabaseTest() {
    /**
     * The graph's broker repository is cast to the concrete class so that its brokerDao can be
     * read directly in stored().
     */
    private val brokers = graph.brokerRepoProvider.get() as BrokerRepository

    /** The merged nodes of every window: the activity's and a dialog's. */
    private fun nodes() = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { screenNodes(windows.getRootView(it)) }
    }

    /**
     * Every text shown in any window, dialogs included, flattened into one list for containment
     * checks.
     */
    private fun texts() = nodes().flatMap { it.texts() }

    /**
     * Finds the first node whose texts or content description contain label and whose config holds
     * action. It waits until such a node exists, so a node that is still being composed is found
     * instead of failing at once.
     */
    private fun node(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode {
        val found = {
            nodes().firstOrNull {
                (label in it.texts() || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) && action in it.config
            }
        }
        // found is run again rather than cached, so the node returned comes from the screen as it
        // is after the wait.
        awaitTrue { found() != null }
        return found()!!
    }

    private fun click(label: String) {
        // Runs the click action itself instead of sending touch events. The looper idle that
        // follows lets recomposition and navigation finish before the next step looks for nodes.
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the text field labelled so; returns what the field then holds. */
    private fun type(label: String, text: String): String {
        // SetText replaces the field's whole content, and the field decides what it keeps. For
        // that reason the value is read back from EditableText on a freshly found node rather than
        // assumed.
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
        return node(label, SemanticsActions.SetText).config[SemanticsProperties.EditableText].text
    }

    private fun openBrokersTab(): MainActivity {
        // onboardingDone comes before the launch so that the activity opens past onboarding. setup
        // brings the activity up, and the idle lets the first composition finish before the
        // Brokers tab is looked up.
        onboardingDone()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click("Brokers")
        return activity
    }

    /**
     * Reads the broker rows once: first() takes the flow's first emission and blocks the test
     * thread until it arrives.
     */
    private fun stored() = runBlocking { brokers.brokerDao.observeBrokers().first() }

    @Test
    fun addOpensTheEditorAndASavedBrokerIsStoredAndListed() {
        val activity = openBrokersTab()
        click("Add")
        awaitTrue { "New broker" in texts() }
        type("Name", "home")
        type("Address", "127.0.0.1")
        type("Port", "1883")
        click("Save")
        // The save completes asynchronously, so the test waits for the row. The next check then
        // asserts there is exactly one broker, with the typed address and the port stored as the
        // number 1883.
        awaitTrue { stored().any { it.name == "home" } }
        assertEquals(listOf("127.0.0.1" to 1883), stored().map { it.url to it.port })
        // After the save the connect step stands in the editor's place; back leads to the list.
        awaitTrue { "Connecting to the broker" in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the connect step returns to the list, where the new broker's name and a 0 are
        // shown and the connect step's text is gone.
        awaitTrue { texts().containsAll(listOf("home", "0")) && "Connecting to the broker" !in texts() }
    }

    @Test
    fun emptyNameOrBadPortIsRefusedWithTheFormsMessage() {
        openBrokersTab()
        click("Add")
        type("Address", "127.0.0.1")
        // Only digits up to 65535 reach the port field.
        assertEquals("", type("Port", "80a"))
        // 70000 is out of the port range, so the field is left empty rather than holding part of
        // the number.
        assertEquals("", type("Port", "70000"))
        type("Port", "1883")
        click("Save")
        // Save with an empty name shows only the name message; the port 1883 raised no port
        // message.
        awaitTrue { "Enter the broker's name" in texts() && "Enter a port from 1 to 65534" !in texts() }
        type("Name", "home")
        // Port 0 is refused, so the port message appears and the name message, now satisfied, goes
        // away.
        type("Port", "0")
        click("Save")
        awaitTrue { "Enter a port from 1 to 65534" in texts() && "Enter the broker's name" !in texts() }
        shadowOf(Looper.getMainLooper()).idle()
        // Neither refused save wrote a broker row.
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun editShowsTheBrokerAsksBeforeDroppingChangesAndSavesThem() {
        // Seeds a broker directly in the database. insert returns the new row id, which is kept to
        // prove that the edit updates this row in place.
        val id = runBlocking { BrokerInserter(brokers, ServerConfig(url = "10.0.0.1", port = 1883, name = "spare")).insert() as Long }
        val activity = openBrokersTab()
        click("spare")
        awaitTrue { "Edit broker" in texts() }
        assertEquals("10.0.0.1", node("Address", SemanticsActions.SetText).config[SemanticsProperties.EditableText].text)
        type("Name", "garage")
        // Leaving with unsaved changes asks first. No keeps the editor open, so Save still stores
        // the new name.
        click("Back")
        awaitTrue { "Leave without saving the changes?" in texts() }
        click("No")
        click("Save")
        awaitTrue { stored().single().name == "garage" }
        // The id is unchanged: the edit updated the existing row instead of inserting a new one.
        assertEquals(id, stored().single().id)

        // Yes in the dialog leaves the editor without saving.
        awaitTrue { "Connecting to the broker" in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        click("garage")
        type("Name", "shed")
        click("Back")
        // Yes discards the typed name shed, so the list shows garage and the stored row keeps that
        // name.
        click("Yes")
        awaitTrue { "garage" in texts() && "Edit broker" !in texts() }
        assertEquals("garage", stored().single().name)
    }
}
