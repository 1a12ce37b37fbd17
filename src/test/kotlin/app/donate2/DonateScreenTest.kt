/*
 * Runs the app under Robolectric, opens Settings and then Support the app, and checks the donate
 * screen against the playStore test helper, which each test can set. paid and consumed record
 * purchases, and noStore takes the store away. Analytics events collect in a list on the
 * FirebaseAnalytics instance, and tests read the last value logged for an event name. Every wait
 * also advances the main looper by 20 ms so that frames can run. After each test, Compose dispatch
 * is resumed and the database is closed.
 */
package app.donate2

import com.solderen.mqttclient.closeAfterOpen
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.resumeComposeDispatch
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.noStore
import com.solderen.mqttclient.playStore
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DonateScreenTest {
    private val graph = appGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this clear empties the events left by earlier
     * tests.
     */
    private val events = FirebaseAnalytics.getInstance(app).a.events.apply { clear() }

    /** Leaves no Compose dispatch pending for the next test, then closes the database. */
    @After
    fun close() {
        resumeComposeDispatch()
        graph.databaseProvider.get().closeAfterOpen()
    }

    /** Launches the app as the launcher does and opens Settings > Support the app; returns the screen's root. */
    private fun donateScreen(): View {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        resumeComposeDispatch()
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        click(root, "Settings")
        click(root, "Support the app")
        return root
    }

    /** Clicks the button or entry that shows [label] (its merged semantics node), once it is on screen. */
    private fun click(root: View, label: String) {
        // Matches only clickable nodes whose own Text equals label. It is a lambda, so each poll
        // searches the current tree.
        val button = { screenNodes(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && node.config.contains(SemanticsActions.OnClick) } }
        settle { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Waits as awaitTrue does, letting the frames that draw the screen pass too. */
    private fun settle(condition: () -> Boolean) = awaitTrue {
        // idleFor advances the looper's clock as well as running queued work, so delays and frame
        // callbacks can progress during the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * The value parameter of the latest event with that name, or null when no such event was
     * logged.
     */
    private fun event(name: String) = events.toList().lastOrNull { it.first == name }?.second?.getString("value")

    @Test
    fun donateScreenListsTheProductsWithPricesAndAPurchaseStaysUnpaid() {
        val root = donateScreen()
        settle { screenTexts(root).containsAll(listOf("$0.99", "$2.99", "$9.99")) }
        val texts = screenTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Support the app", "Donate")))
        // Only the three prices start with $, and they appear in this order.
        assertEquals(listOf("$0.99", "$2.99", "$9.99"), texts.filter { it.startsWith("$") })
        assertTrue(events.any { it.first == "donate_screen_watched" })

        click(root, "$2.99")
        // With paid unset, the purchase ends as canceled. The middle product is logged as
        // donate_middle and nothing is consumed.
        awaitTrue { event("donate_purchase_cancel") != null }
        assertEquals("donate_middle", event("donate_purchase_start"))
        assertEquals("Purchase was canceled by user", event("donate_purchase_cancel"))
        assertEquals(emptyList<String>(), playStore.consumed)
    }

    @Test
    fun aPaidPurchaseIsConsumed() {
        playStore.paid = true
        val root = donateScreen()
        settle { "$9.99" in screenTexts(root) }
        click(root, "$9.99")
        // A paid purchase is consumed with a token naming its product, and the consume event logs
        // [donate_big].
        awaitTrue { playStore.consumed.isNotEmpty() }
        awaitTrue { event("donate_purchase_consume") == "[donate_big]" }
        assertTrue(playStore.consumed.single().startsWith("token-donate_big"))
    }

    @Test
    fun withoutTheStoreTheScreenSaysTheProductsCouldNotBeLoadedUntilItsButtonIsClicked() {
        noStore()
        val root = donateScreen()
        // The latest dialog's root while it is showing, and null once it is dismissed; the final
        // wait relies on that null.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        // An exact list: the dialog shows a title, a message and the OK button, and nothing else.
        settle { dialog()?.let(::screenTexts) == listOf("Something went wrong", "The donation options could not be loaded.", "OK") }
        // No prices are shown behind the dialog.
        assertEquals(emptyList<String>(), screenTexts(root).filter { it.startsWith("$") })
        click(dialog()!!, "OK")
        settle { dialog() == null }
    }
}
