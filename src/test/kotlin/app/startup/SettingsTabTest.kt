package app.startup

import android.app.Activity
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
import app.model.ThemeMode
import app.storage.BrokerRepository
import app.storage.PreferenceKeys
import app.storage.writeWidget
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenTexts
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
    private lateinit var activity: Activity

    @After
    fun closeDatabase() = graph.databaseProvider.get().close()

    /** The windows on screen: the activity's and the open dialog's. */
    private fun windows(): List<View> = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun texts() = windows().flatMap { screenTexts(it) }

    private fun clickables(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().filter { it.config.contains(SemanticsActions.OnClick) }.toList()
        is ViewGroup -> (0 until view.childCount).flatMap { clickables(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks what shows [label] (the last one, where a dialog stands above the screen). */
    private fun click(label: String) {
        awaitTrue { windows().flatMap(::clickables).any { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        val node = windows().flatMap(::clickables).last { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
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
        click("Settings")
    }

    /** Answers the document picker that the screen started with the document kept in [file]. */
    private fun pickDocument(action: String, file: File): Intent {
        awaitTrue { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == action }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A${file.name}")
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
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
        runBlocking { graph.databaseProvider.get().writeWidget("Lamp") }
        val brokers = graph.brokerRepoProvider.get() as BrokerRepository
        launch()
        click("Backup")
        click("Backup")
        val file = File(activity.filesDir, "picked-backup")
        val request = pickDocument(Intent.ACTION_CREATE_DOCUMENT, file)
        assertTrue(request.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("MqttDashboardClient_Backup_"))
        awaitTrue { "Backup finished" in texts() }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        click("Done")

        graph.databaseProvider.get().clearAllTables()
        assertEquals(0, runBlocking { brokers.observeBrokers().first() }.size)
        click("Restore")
        click("Choose file")
        pickDocument(Intent.ACTION_OPEN_DOCUMENT, file)
        awaitTrue { ShadowProcess.wasKilled(Process.myPid()) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
        assertEquals(listOf("b"), runBlocking { brokers.observeBrokers().first() }.map { it.name })
    }

    @Test
    fun themeChoiceIsStoredAndShown() {
        launch()
        click("Theme")
        click("Dark")
        try {
            awaitTrue { runBlocking { graph.projectSettings().themeMode.first() } == ThemeMode.DARK }
            awaitTrue { "Dark" in texts() }
        } finally {
            // The app's DataStore and the theme's colour tokens outlive the test in this JVM: the next
            // tests start from the default theme, once the screen has taken it back.
            runBlocking { graph.projectSettings().setPreference(PreferenceKeys.themeModeKey, ThemeMode.SYSTEM.name) }
            awaitTrue { "System" in texts() }
        }
    }

    @Test
    fun rateAndFeedbackOpenTheStorePageAndAMail() {
        launch()
        val started = shadowOf(activity.application)
        click("Rate the app")
        awaitTrue { started.peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.solderen.mqttclient", started.nextStartedActivity.dataString)
        click("Feedback")
        awaitTrue { started.peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_SENDTO, started.nextStartedActivity.action)
    }
}
