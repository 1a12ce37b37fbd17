/*
 * Runs the Settings tab of MainActivity, started as the launcher starts it, against the app graph
 * and a test WorkManager. The window helpers search both the activity and the latest dialog that
 * is still showing. They collect clickable semantics nodes, fire them, and idle the main looper.
 * Launch drains the activities started at start-up and then opens the Settings tab. The document
 * picker is answered through the shadow activity's result, with a content URI whose reads and
 * writes are routed to a local file. Work done on other threads is waited for by awaitWork. The
 * database is closed after each test.
 */
package app.startup

import com.solderen.mqttclient.closeAfterOpen
import android.app.Activity
import android.webkit.WebView
import app.web.PrivacyPolicyScreen
import android.app.AppOpsManager
import android.os.PowerManager
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import ui.theme.ColorTokens
import com.solderen.mqttclient.onboardingDone
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.model.ThemeMode
import app.storage.BrokerRepository
import app.storage.PreferenceKeys
import app.storage.writeWidget
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTabTest {
    private val graph = appGraph()
    private val app = RuntimeEnvironment.getApplication()
    /** The app's WorkManager, with its own worker factory, running work on the calling thread. */
    private val workManager = WorkManagerTestInitHelper.initializeTestWorkManager(
        app, Configuration.Builder().setWorkerFactory((app as Configuration.Provider).workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor()).build()
    ).let { WorkManager.getInstance(app) }
    private lateinit var activity: Activity

    @After
    fun closeDatabase() = graph.databaseProvider.get().closeAfterOpen()

    /** The windows on screen: the activity's and the open dialog's. */
    private fun windows(): List<View> = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun texts() = windows().flatMap { screenTexts(it) }

    /**
     * Walks the semantics tree breadth-first, producing one list per level until a level has no
     * children (ifEmpty returns null), and keeps every node that can be clicked. Plain view groups
     * are searched child by child, and other views add nothing.
     */
    private fun clickables(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().filter { it.config.contains(SemanticsActions.OnClick) }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node is labelled both by its texts and by its content descriptions, so an icon-only button
     * can be clicked by its description.
     */
    private fun SemanticsNode.labels() = texts() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks what shows or is described by [label] (the last one, where a dialog stands above the screen). */
    private fun click(label: String) {
        awaitTrue { windows().flatMap(::clickables).any { label in it.labels() } }
        // windows lists the dialog after the activity, so last picks a dialog's match over one
        // behind it. In the backup test the first click("Backup") opens the backup screen from the
        // Settings entry. The second click hits that screen's own Backup button, which comes later
        // in the tree.
        val node = windows().flatMap(::clickables).last { label in it.labels() }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // What the start itself opened is not the Settings tab's.
        while (shadowOf(activity.application).nextStartedActivity != null) Unit
        openSettings()
    }

    /** Opens the Settings tab and waits until it shows, as a user does before tapping an entry. */
    private fun openSettings() {
        click("Settings")
        // The Theme entry serves as the sign that the Settings tab has composed.
        awaitTrue { "Theme" in texts() }
    }

    /** Runs the main looper until the condition holds, for up to 20 s: the work runs on other threads. */
    private fun awaitWork(condition: () -> Boolean) {
        // Uses the wall clock, not the looper's. Each round idles the main looper so callbacks
        // from the work run. The sleep gives the other threads time, and the assertion fails the
        // test once 20 s have passed.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("work not done in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Answers the document picker that the screen started with the document kept in [file]. */
    private fun pickDocument(action: String, file: File): Intent {
        // Waits until the screen has asked for a document with this action, then takes that
        // request off the queue.
        awaitTrue { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == action }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A${file.name}")
        val resolver = shadowOf(activity.contentResolver)
        // Both suppliers open the same file, so a backup written through the URI is what a later
        // restore reads back.
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
        // The result carries RESULT_OK and the URI as its data. The request is returned so the
        // caller can check its extras.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        return request
    }

    @Test
    fun settingsTabShowsItsEntriesAndBackupOpensTheBackupScreen() {
        launch()
        val entries = listOf("Theme", "Widget sizes", "Brokers", "Groups", "Data and storage", "Backup", "Restore",
            "Support the app", "Rate the app", "Feedback", "Privacy policy")
        awaitTrue { texts().containsAll(entries) }
        click("Backup")
        awaitTrue { "Saves your brokers, groups, widgets and scenes to a file of your choice." in texts() }
    }

    @Test
    fun backupIsSharedAndRestoreBringsTheDataBackAndRestartsTheApp() {
        // The data written by writeWidget is what the backup must carry; the restore is expected
        // to bring back a broker named b.
        runBlocking { graph.databaseProvider.get().writeWidget("Lamp") }
        val brokers = graph.brokerRepoProvider.get() as BrokerRepository
        launch()
        click("Backup")
        click("Backup")
        val file = File(activity.filesDir, "picked-backup")
        val request = pickDocument(Intent.ACTION_CREATE_DOCUMENT, file)
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("MqttDashboardClient_Backup_"))
        awaitTrue { "Backup finished" in texts() }
        // After the backup, the shared file is offered through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        click("Done")

        // Clearing every table, and checking that no broker is left, proves that the brokers seen
        // after the restore came from the file.
        graph.databaseProvider.get().clearAllTables()
        assertEquals(0, runBlocking { brokers.observeBrokers().first() }.size)
        click("Restore")
        click("Choose file")
        pickDocument(Intent.ACTION_OPEN_DOCUMENT, file)
        // The restore ends the process, and then starts MainActivity again.
        awaitTrue { ShadowProcess.wasKilled(Process.myPid()) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
        assertEquals(listOf("b"), runBlocking { brokers.observeBrokers().first() }.map { it.name })
    }

    @Test
    fun theFirstStartAfterARestoreSaysThatTheDataWasRestored() {
        // The device as the restore above leaves it for the restart that it asks for (a new process).
        graph.sharedPreferences().edit().putBoolean("is_first_start_after_backup", true).commit()
        launch()
        awaitTrue { texts().containsAll(listOf("Data restored", "Your data was restored from a backup.")) }
        click("OK")
        awaitTrue { "Data restored" !in texts() }
    }

    @Test
    fun themeChoiceChangesTheThemeAndIsKeptAfterARestart() {
        launch()
        click("Theme")
        click("Dark")
        try {
            // The chosen mode must first be stored, and the screen must then show Dark with the
            // dark colour token.
            awaitTrue { runBlocking { graph.projectSettings().themeMode.first() } == ThemeMode.DARK }
            awaitTrue { "Dark" in texts() && ColorTokens.lightPrimaryState.value == ColorTokens.connectingDark }
            activity.finish()
            // The token is reset to its light value by hand, so the check after relaunch shows
            // that the new start read the stored dark mode again.
            ColorTokens.lightPrimaryState.value = ColorTokens.connectingLight
            launch()
            awaitTrue { "Dark" in texts() && ColorTokens.lightPrimaryState.value == ColorTokens.connectingDark }
        } finally {
            // The app's DataStore and the theme's colour tokens outlive the test in this JVM: the next
            // tests start from the default theme, once the screen has taken it back.
            runBlocking { graph.projectSettings().setPreference(PreferenceKeys.themeModeKey, ThemeMode.SYSTEM.name) }
            // The screen showing System means it has applied the reset before the next test
            // starts.
            awaitTrue { "System" in texts() }
        }
    }

    @Test
    fun backgroundSwitchAsksForTheGrantsThenStartsAndStopsTheSubscriptionWork() {
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Usage access starts out denied, so the first tap must ask for the grants instead of
        // turning the setting on.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        launch()
        click("Data and storage")
        click("Receive in the background")
        val started = shadowOf(activity.application)
        val requests = mutableSetOf<String>()
        // Each poll drains every started activity into the set. The wait ends once two different
        // actions have been seen, so their order does not matter.
        awaitTrue { generateSequence { started.nextStartedActivity }.forEach { requests += it.action!! }; requests.size == 2 }
        assertEquals(setOf(Settings.ACTION_USAGE_ACCESS_SETTINGS, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), requests)
        // While the grants are missing, the setting stays off.
        assertEquals(false, runBlocking { graph.projectSettings().backgroundSync.first() })

        // Both grants are given before the second tap, so that tap turns the setting on.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        click("Receive in the background")
        // Null until work under this unique name exists; singleOrNull also gives null if several
        // entries share the name.
        val subscriptionWork = { workManager.getWorkInfosForUniqueWork("SubscriptionWorker").get().singleOrNull()?.state }
        awaitWork { subscriptionWork() == WorkInfo.State.RUNNING }
        // a user taps the switch again once it shows on
        awaitTrue { windows().flatMap(::clickables).any { "Receive in the background" in it.labels() && it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        click("Receive in the background")
        // cancelled, or already ended on its own: with no broker the subscriptions end at once
        awaitWork { subscriptionWork()?.isFinished == true }
        // the work may end on its own before the tap's setting is written: wait for the write
        awaitTrue { runBlocking { graph.projectSettings().backgroundSync.first() } == false }
        assertEquals(false, runBlocking { graph.projectSettings().backgroundSync.first() })
    }

    @Test
    fun keptDataPeriodIsSavedAndSchedulesTheCleanWorkWithThatPeriod() {
        launch()
        click("Data and storage")
        click("7 days")
        awaitTrue { runBlocking { graph.projectSettings().saveDataPeriod.first() } == "SEVEN_DAYS" }
        // single requires exactly one work entry under the name CleanWorker.
        val cleanWork = { workManager.getWorkInfosForUniqueWork("CleanWorker").get().single() }
        awaitWork { "CleanWorker:7" in cleanWork().tags }
        // Seven days is 7 × 86,400,000 = 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), cleanWork().periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun widgetSizesChangeTheDashboardsCards() {
        runBlocking { graph.databaseProvider.get().writeWidget("Lamp") }
        launch()
        click("Widget sizes")
        click("Card size larger")
        click("Widget name font larger")
        // The two larger steps are expected to show the card size 112 and the font size 16.
        awaitTrue { texts().containsAll(listOf("112", "16")) }
        click("Widgets")
        awaitTrue { "Lamp" in texts() }
        val title = windows().flatMap { screenNodes(it) }.first { "Lamp" in it.texts() }
        val layout = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult appends the title's layout to the list. The font size is read from
        // the style that laid it out, not from the label.
        title.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertEquals(16.sp, layout.single().layoutInput.style.fontSize)
        // The card holding the name is at least the card size high.
        assertEquals((112 * activity.resources.displayMetrics.density).roundToInt(), title.layoutInfo.parentInfo!!.height)
    }

    @Test
    fun brokersGroupsAndPrivacyPolicyOpenTheirScreens() {
        runBlocking { graph.databaseProvider.get().writeWidget("Lamp") }
        launch()
        click("Brokers")
        // Theme disappearing shows that the Settings screen was replaced, not merely covered, by
        // the brokers list.
        awaitTrue { "b" in texts() && "Theme" !in texts() }
        openSettings()
        click("Groups")
        awaitTrue { "g" in texts() && "Theme" !in texts() }
        openSettings()
        click("Privacy policy")
        awaitTrue { webViews(activity.window.decorView).isNotEmpty() }
        // A single WebView must be present, and it must have loaded exactly the policy's URL.
        assertEquals(PrivacyPolicyScreen.URL, shadowOf(webViews(activity.window.decorView).single()).lastLoadedUrl)
    }

    /**
     * Depth-first search that collects every WebView under the view.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun rateAndFeedbackOpenTheStorePageAndAMail() {
        launch()
        val started = shadowOf(activity.application)
        click("Rate the app")
        awaitTrue { started.peekNextStartedActivity() != null }
        // Rating opens the store page as a market link with the app id.
        assertEquals("market://details?id=com.solderen.mqttclient", started.nextStartedActivity.dataString)
        click("Feedback")
        awaitTrue { started.peekNextStartedActivity() != null }
        // Feedback starts a SENDTO intent, the platform's action for mail.
        assertEquals(Intent.ACTION_SENDTO, started.nextStartedActivity.action)
    }
}
