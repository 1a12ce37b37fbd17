/*
 * Exercises BackupViewModel against documents faked with Robolectric's content resolver, whose
 * stream suppliers open local files. One test backs up, clears the database, restores, and
 * compares a snapshot of brokers, groups, widget counts and scenes. The others check the failure
 * event for an unwritable target and the invalid-backup event for a file that is not a backup.
 * Events are read in order from events2.
 */
package backup

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.data.dao.SceneWriteCallable
import app.data.entity.SceneEntity
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.model.Icon2
import app.storage.BrokerRepository
import app.storage.DatabaseTest
import app.storage.GroupOfWidgetRepository
import app.storage.WidgetRepository
import app.storage.writeWidgetProperty
import database.RoomCalls
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BackupViewModelTest : DatabaseTest() {
    private val store = ViewModelStore()
    private val files = File(graph.context().filesDir, "picked").apply { mkdirs() }

    @After
    fun clear() = store.clear()

    /** The backup view model as the app's view-model factory builds it. */
    private fun viewModel(): BackupViewModel {
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle())
        return (factory.factoryProvider1.get() as BackupViewModel).also { store.put("backup", it) }
    }

    /** A document that the user picks, kept by the documents provider in the given file. */
    private fun pickedDocument(file: File): Uri {
        // The URI follows the external storage documents form; it resolves only through the
        // streams registered below.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A${file.name}")
        val resolver = shadowOf(graph.context().contentResolver)
        // Both suppliers open the same file, so what a backup writes is what a restore reads.
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /**
     * receive suspends until the next event; the 10 s timeout turns a missing event into a test
     * failure.
     */
    private fun BackupViewModel.nextEvent(): UiEvent = runBlocking { withTimeout(10_000) { events2.receive() } }

    /** Brokers, groups, widgets of the first group and scenes, as the repositories read them. */
    private fun stored() = runBlocking {
        val groups = (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository).getGroups()
        listOf(
            (graph.brokerRepoProvider.get() as BrokerRepository).observeBrokers().first().map { it.name },
            groups.map { it.name },
            groups.map { (graph.widgetRepoProvider.get() as WidgetRepository).countByGroup(it.rowId) },
            graph.sceneRepository().getScenes().first().map { it.scene.name },
        ).toString()
    }

    @Test
    fun backupThenRestoreBringsTheDataBack() {
        val rows = runBlocking { database.writeWidgetProperty() }
        val scenes = graph.sceneRepository().sceneDao
        // The scene "Evening" is placed in the widget's group, so the restore must bring scenes
        // back too.
        runBlocking { RoomCalls.execute<Any?>(scenes.database, SceneWriteCallable(scenes, SceneEntity(0L, "Evening", Icon2.LAMP, Icon2.NONE, 1, 2, rows.groupId, true), 1)) }
        val written = stored()
        val uri = pickedDocument(File(files, "MqttDashboardClient_Backup"))
        val viewModel = viewModel()

        viewModel.onChosenFolder(uri)
        // A backup emits the share event for the document before the finished event.
        assertEquals(ShareDialogEvent(uri), viewModel.nextEvent())
        assertEquals(BackupFinishedEvent, viewModel.nextEvent())

        // clearAllTables empties every table, and the "[[], [], [], []]" check confirms it, so a
        // matching snapshot afterwards can only come from the restore.
        database.clearAllTables()
        assertEquals("[[], [], [], []]", stored())
        BackupResultCallback.restoreLauncher(viewModel).invoke(uri)
        assertEquals(RestoreSuccessEvent, viewModel.nextEvent())
        // The snapshot taken before the backup holds the data written above: broker b, group g
        // with one widget, and scene Evening.
        assertEquals("[[b], [g], [1], [Evening]]", written)
        assertEquals(written, stored())
        assertEquals(true, graph.sharedPreferences().getBoolean("is_first_start_after_backup", false))
    }

    @Test
    fun backupToAPlaceThatCantBeWrittenEndsInTheFailureEvent() {
        val viewModel = viewModel()
        // No streams are registered for this URI, so writing to it fails; the failure must also
        // end the loading state.
        viewModel.onChosenFolder(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AGone"))
        assertEquals(BackupFailedEvent, viewModel.nextEvent())
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun restoreFromAFileThatIsNoBackupKeepsTheDataAndSaysSo() {
        runBlocking { database.writeWidgetProperty() }
        val written = stored()
        val file = File(files, "notes.txt").apply { writeText("not a database") }
        val viewModel = viewModel()
        BackupResultCallback.restoreLauncher(viewModel).invoke(pickedDocument(file))
        assertEquals(InvalidBackupEvent, viewModel.nextEvent())
        // An invalid file must leave the stored data as it was before the attempt.
        assertEquals(written, stored())
    }
}
