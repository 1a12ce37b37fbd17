package app.donate2

import com.solderen.mqttclient.closeAfterOpen
import android.content.ComponentName
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.resumeComposeDispatch
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigationCommand
import app.startup.StartViewModel
import app.ui.content.Command
import com.android.vending.billing.InAppBillingService
import com.google.firebase.analytics.FirebaseAnalytics
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenTexts
import androidx.core.view.children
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DonateScreenTest {
    private val graph = appGraph()
    private val app = RuntimeEnvironment.getApplication()
    private val events = FirebaseAnalytics.getInstance(app).a.events.apply { clear() }

    /** Leaves no Compose dispatch pending for the next test, then closes the database. */
    @After
    fun close() {
        resumeComposeDispatch()
        graph.databaseProvider.get().closeAfterOpen()
    }

    /** The device has the store: its billing service answers the billing library's bind. */
    private fun storeInstalled(): InAppBillingService {
        val store = InAppBillingService(app)
        val service = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
        val info = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(InAppBillingService.BIND).setPackage(service.packageName), info)
        shadowOf(app).setComponentNameAndServiceForBindService(service, store)
        return store
    }

    /** Launches the app as the launcher does and goes to Settings' Pay destination; returns the screen's root. */
    private fun donateScreen(): View {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        resumeComposeDispatch()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = ViewModelProvider(activity)[StartViewModel::class.java]
        // The root screen's nav controller takes the view model's commands once it is attached.
        awaitTrue { root.events.subscriptionCount.value > 0 }
        root.events.tryEmit(Command(NavigationCommand("Pay")))
        return activity.window.decorView
    }

    /** Clicks the product's button, found by its price among the merged semantics nodes on screen. */
    private fun buy(root: View, price: String) {
        val views = generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
        val button = views.flatten().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == price } && node.config.contains(SemanticsActions.OnClick) }
        button.config[SemanticsActions.OnClick].action!!()
    }

    /** Waits as awaitTrue does, letting the frames that draw the screen pass too. */
    private fun settle(condition: () -> Boolean) = awaitTrue {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    private fun event(name: String) = events.toList().lastOrNull { it.first == name }?.second?.getString("value")

    @Test
    fun donateScreenListsTheProductsWithPricesAndAPurchaseStaysUnpaid() {
        val store = storeInstalled()
        val root = donateScreen()
        settle { screenTexts(root).containsAll(listOf("$0.99", "$2.99", "$9.99")) }
        val texts = screenTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Support the app", "Donate")))
        assertEquals(listOf("$0.99", "$2.99", "$9.99"), texts.filter { it.startsWith("$") })
        assertTrue(events.any { it.first == "donate_screen_watched" })

        buy(root, "$2.99")
        awaitTrue { event("donate_purchase_cancel") != null }
        assertEquals("donate_middle", event("donate_purchase_start"))
        assertEquals("Purchase was canceled by user", event("donate_purchase_cancel"))
        assertEquals(emptyList<String>(), store.consumed)
    }

    @Test
    fun aPaidPurchaseIsConsumed() {
        val store = storeInstalled().apply { paid = true }
        val root = donateScreen()
        settle { "$9.99" in screenTexts(root) }
        buy(root, "$9.99")
        awaitTrue { store.consumed.isNotEmpty() }
        awaitTrue { event("donate_purchase_consume") == "[donate_big]" }
        assertTrue(store.consumed.single().startsWith("token-donate_big"))
    }
}
