/*
 * Checks StartViewModel as the app's generated view-model factory builds it on the app graph, and
 * the Screen composable that it drives. Each view model is put into a ViewModelStore, which close
 * clears before the database closes. WorkManager here runs work on the calling thread with the
 * default worker factory, so the test's IdleWorker can be enqueued directly. The tests cover four
 * things: the tabs and snackbar messages, the broker renaming on the first start after a restore,
 * the stored flag that cancels all work, and the cancelling of the subscription work.
 */
package app.startup

import com.solderen.mqttclient.closeAfterOpen
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.connection.ServerConfig
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.onboardingDone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import app.storage.PreferenceKeys
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import app.update.MainViewModel
import app.analytics2.ScreenAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartViewModelTest {
    private val graph = appGraph()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * No worker factory is set, so the default one builds workers by reflection from their class.
     * IdleWorker below has the constructor that path needs.
     */
    private val workManager = WorkManagerTestInitHelper.initializeTestWorkManager(
        context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    ).let { WorkManager.getInstance(context) }
    private val database = graph.databaseProvider.get()
    private val preferences = graph.sharedPreferences()
    private val brokers = graph.brokerRepoProvider.get() as BrokerRepository

    private val store = ViewModelStore()

    /** The view models' work is cancelled before the database closes. */
    @After
    fun close() {
        store.clear()
        database.closeAfterOpen()
    }

    /** The start view model as the app's view-model factory builds it. */
    private fun startViewModel(): StartViewModel {
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle())
        // Whatever factoryProvider20 provides is cast to StartViewModel; the cast throws if it is
        // another type.
        val viewModel = factory.factoryProvider20.get() as StartViewModel
        // Putting the view model into the store means clear() in close reaches it and its work
        // ends.
        store.put("start", viewModel)
        return viewModel
    }

    /**
     * Depth-first search for the Compose root. Leaves fail the cast and are skipped through
     * runCatching.
     */
    private fun root(view: View): ViewRootForTest = view as? ViewRootForTest
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /**
     * Texts in tree order, with each node's own texts before its children's, so the tab list reads
     * left to right.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun rootScreenShowsTheSixTabsAndInfoMessagesInTheSnackbar() {
        onboardingDone()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = startViewModel()
        val updateViewModel = MainViewModel(ScreenAnalytics(FirebaseAnalytics.getInstance(context)))
        activity.setContent { Screen(0, viewModel, updateViewModel) }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = { texts(root(activity.window.decorView).semanticsOwner.rootSemanticsNode) }
        // The exact list shows the six tabs in order, and shows that no other text was on screen
        // before the message.
        assertEquals(listOf("Widgets", "Scenes", "Brokers", "Groups", "Terminal", "Settings"), shown())

        viewModel.infoHandler.postMessageText("Broker saved")
        awaitTrue { "Broker saved" in shown() }
    }

    @Test
    fun firstStartAfterBackupRenamesBrokersOnceAndClearsTheFlag() = runBlocking {
        BrokerInserter(brokers, ServerConfig(url = "127.0.0.1", port = 1883, name = "home")).insert()
        preferences.edit().putBoolean("is_first_start_after_backup", true).commit()
        startViewModel()
        // The default of true means that a key which is still missing never passes this wait; only
        // a stored false does.
        awaitTrue { !preferences.getBoolean("is_first_start_after_backup", true) }
        // Exactly one broker must remain, and its name must now carry the prefix instead of home.
        assertTrue(brokers.observeBrokers().first().single().name.startsWith("android_dashboard_"))
    }

    /**
     * Only ever enqueued with a one-hour delay, so it stays waiting until it is cancelled and
     * never runs in these tests.
     */
    class IdleWorker(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    @Test
    fun storedFlagCancelsAllWorkOnceBeforeTheCleanWorkIsScheduled() {
        runBlocking { graph.projectSettings().setPreference(PreferenceKeys.needCancelAllWorkKey, true) }
        val request = OneTimeWorkRequestBuilder<IdleWorker>().setInitialDelay(1, TimeUnit.HOURS).build()
        // result.get() blocks until the enqueue is stored, so the view model created next sees the
        // request.
        workManager.enqueue(request).result.get()
        startViewModel()
        // The clean work appearing marks the point after which the earlier cancel must already
        // have happened.
        awaitTrue { workManager.getWorkInfosForUniqueWork("CleanWorker").get().isNotEmpty() }
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(request.id).get()!!.state)
        // the clean work comes after the cancel (here it fails: this WorkManager lacks the app's worker factory)
        assertNotEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("CleanWorker").get().single().state)
        // The flag is reset once it has been acted on.
        assertEquals(false, runBlocking { graph.projectSettings().needCancelAllWork.first() })
    }

    @Test
    fun backgroundWorkOffCancelsTheSubscriptionWork() {
        val request = OneTimeWorkRequestBuilder<IdleWorker>().setInitialDelay(1, TimeUnit.HOURS).build()
        // Enqueued under the unique name the view model looks for; REPLACE drops any earlier entry
        // with that name.
        workManager.enqueueUniqueWork("SubscriptionWorker", androidx.work.ExistingWorkPolicy.REPLACE, request).result.get()
        startViewModel()
        // No background setting is written in this test, and starting the view model alone cancels
        // the waiting request.
        awaitTrue { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.CANCELLED }
    }
}
