/*
 * Checks the Groups tab and the group editor of MainActivity under Robolectric: listing with
 * widget counts, sorting, first-start default groups, adding, renaming, removal, opening a group,
 * and the editor's failure path. The helpers launch with the launcher's intent, read semantics
 * nodes from every window so that dialogs count, and wait with awaitTrue for a node or text before
 * acting on it. groupRows() keeps the texts before the first Widgets text. groupNames() reads the
 * repository directly, so each test can compare what the screen shows with what is stored. The
 * database is closed after each test.
 */
package app.startup

import com.solderen.mqttclient.closeAfterOpen
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.WindowManagerGlobal
import app.data.dao.insert
import app.data.entity.WidgetGroup
import app.storage.GroupOfWidgetRepository
import app.widget3.list
import app.storage.dao
import app.storage.writeWidget
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.data.SettingEntry
import app.data.inTransaction
import app.data.insert
import app.model2.SortType
import app.storage.SettingKey
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import androidx.lifecycle.SavedStateHandle
import app.broker3.DialogMessageBus
import app.group.GroupViewModel
import app.navigation.NavigateBack
import app.navigation.Navigator
import app.sync.GroupQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupsTabTest {
    private val graph = appGraph()

    @After
    fun closeDatabase() = graph.databaseProvider.get().closeAfterOpen()

    private lateinit var root: View

    /** Launches the app as the launcher does, selects the Groups tab and returns the texts shown once they settle. */
    private fun groupsTabTexts(settled: (List<String>) -> Boolean): List<String> {
        onboardingDone()
        launch()
        // single() throws if Groups is missing or appears on several clickable nodes.
        val tab = screenNodes(root).single { "Groups" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        tab.config[SemanticsActions.OnClick].action!!()
        return awaitTexts(settled)
    }

    /** Launches the app as the launcher does. */
    private fun launch(): ActivityController<MainActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Idling the main looper lets the first composition run before the decor view is used.
        shadowOf(Looper.getMainLooper()).idle()
        root = controller.get().window.decorView
        return controller
    }

    /** The nodes of every window: the activity's and a dialog's. */
    private fun screenNodes() = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { screenNodes(windows.getRootView(it)) }
    }

    private fun texts() = screenNodes().flatMap { it.texts() }

    private fun awaitTexts(settled: (List<String>) -> Boolean): List<String> {
        awaitTrue { settled(texts()) }
        return texts()
    }

    /** The node showing the text or described so, that can take the action. */
    private fun node(label: String, action: SemanticsPropertyKey<*>): SemanticsNode {
        // Evaluated again on each poll, so it sees the current screen; the label may match a text
        // or a content description.
        val found = {
            screenNodes().firstOrNull {
                (label in it.texts() || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) &&
                    it.config.contains(action)
            }
        }
        awaitTrue { found() != null }
        // found() runs once more after the wait, because awaitTrue returns no node, only that a
        // match was seen.
        return found()!!
    }

    private fun click(label: String) = node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()

    private fun longClick(label: String) = node(label, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()

    /** Types the name into the editor's field once it shows current. */
    private fun typeName(current: String, name: String) {
        // Takes the first node that accepts text; the editor is expected to show a single field.
        val field = { screenNodes().first { it.config.contains(SemanticsActions.SetText) } }
        // Waits until the field shows current, which is the stored name or empty for a new group,
        // so typing comes after the field is loaded.
        awaitTrue { field().config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(name))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun groupNames() = runBlocking {
        (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository).getGroups().map { it.name }
    }

    private fun writeGroups() = runBlocking {
        // Writes a widget named Lamp, which the tests expect to find in a group named g.
        graph.databaseProvider.get().writeWidget("Lamp")
        (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository).dao.insert(WidgetGroup(1, 0L, "Garden"))
    }

    /**
     * Keeps the texts before the first Widgets text, read as the group rows: a name, then its
     * widget count.
     */
    private fun List<String>.groupRows() = takeWhile { it != "Widgets" }

    @Test
    fun groupsTabListsTheGroupsWithTheirWidgetCountsMostWidgetsFirst() {
        writeGroups()
        // The default order is by widget count, so g with 1 widget comes before Garden with 0.
        val texts = groupsTabTexts { it.containsAll(listOf("Garden", "g")) }
        assertEquals(listOf("g", "1", "Garden", "0"), texts.groupRows())
    }

    @Test
    fun firstStartListsTheDefaultGroupsOnceAndAUserGroupBesideThem() {
        // a device on which the app never ran (the preferences are cached across tests)
        graph.sharedPreferences().edit().clear().commit()
        // Unlike groupsTabTexts, this start goes through the onboarding screen and skips it there.
        val first = launch()
        click("Skip")
        click("Groups")
        // the list query groups the rows by name: the two groups named F show as one
        val shown = ('A'..'P').map { "Group $it" }
        assertEquals(shown.flatMap { listOf(it, "0") }, awaitTexts { "Group P" in it }.groupRows())
        // This gives 17 stored names, with F twice, against the 16 rows shown.
        val defaults = "ABCDEFGHFIJKLMNOP".map { "Group $it" }
        assertEquals(defaults, groupNames())
        // The first activity is destroyed. The second launch must not add the defaults again, so
        // the stored names are the 17 defaults plus Kitchen only.
        first.pause().stop().destroy()

        launch()
        click("Groups")
        click("Add")
        typeName("", "Kitchen")
        click("Save")
        assertEquals((shown + "Kitchen").flatMap { listOf(it, "0") }, awaitTexts { "Kitchen" in it && "Save" !in it }.groupRows())
        assertEquals(defaults + "Kitchen", groupNames())
    }

    @Test
    fun storedSortTypeOrdersTheListByName() {
        writeGroups()
        val settings = graph.projectSettings().dao
        // Stores the sort choice before launch. Garden then precedes g whether or not case is
        // ignored, since G also sorts before g.
        runBlocking { inTransaction(settings.database) { settings.insert(SettingEntry(SettingKey.SORT_TYPE, SortType.BY_NAME.name)) } }
        val texts = groupsTabTexts { it.containsAll(listOf("Garden", "g")) }
        assertEquals(listOf("Garden", "0", "g", "1"), texts.groupRows())
    }

    @Test
    fun newGroupAndRenameAreSavedThroughTheEditorAndShownInTheList() {
        // The condition { true } returns as soon as the tab opens, with no groups stored.
        groupsTabTexts { true }
        click("Add")
        awaitTexts { "New group" in it }
        typeName("", "Kitchen")
        click("Save")
        assertEquals(listOf("Kitchen", "0"), awaitTexts { "Kitchen" in it && "New group" !in it }.groupRows())

        longClick("Kitchen")
        click("Edit")
        // The editor of an existing group is recognised by the text Group.
        awaitTexts { "Group" in it }
        typeName("Kitchen", "Pantry")
        click("Save")
        assertEquals(listOf("Pantry", "0"), awaitTexts { "Pantry" in it && "Save" !in it }.groupRows())
        assertEquals(listOf("Pantry"), groupNames())
    }

    @Test
    fun renamedGroupKeepsItsPlaceInTheGroupOrder() {
        writeGroups()
        groupsTabTexts { it.containsAll(listOf("Garden", "g")) }
        longClick("g")
        click("Edit")
        typeName("g", "Hall")
        click("Save")
        awaitTexts { "Hall" in it && "Save" !in it }
        // list() gives Hall the place that g held, so Hall comes before Garden, which is not name
        // order.
        assertEquals(listOf("Hall", "Garden"), runBlocking { (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository).list() }.map { it.name })
    }

    @Test
    fun editorSavesNoEmptyNameAndAsksBeforeDroppingAnEdit() {
        writeGroups()
        groupsTabTexts { "Garden" in it }
        click("Add")
        // Clearing the field and saving leaves the editor open on New group.
        typeName("", "")
        click("Save")
        assertTrue("New group" in awaitTexts { "New group" in it })
        click("Back")
        awaitTexts { "Garden" in it && "New group" !in it }

        longClick("Garden")
        click("Edit")
        typeName("Garden", "Yard")
        // Back after an edit asks for confirmation, and OK leaves without saving, so both stored
        // names stay unchanged.
        click("Back")
        awaitTexts { "Your changes will be lost" in it }
        click("OK")
        awaitTexts { "Garden" in it && "Save" !in it }
        assertEquals(listOf("Garden", "g"), groupNames().sorted())
    }

    @Test
    fun sortChoiceAndRemovalOfASelectedGroupFromTheTab() {
        writeGroups()
        groupsTabTexts { "Garden" in it }
        click("Sort")
        click("By name")
        // Waits until Garden leads the list and the sort menu's By name option has gone.
        assertEquals(listOf("Garden", "0", "g", "1"), awaitTexts { it.groupRows().firstOrNull() == "Garden" && "By name" !in it }.groupRows())

        longClick("Garden")
        // Remove drops the group, and its absence is checked both on screen and in the repository.
        click("Remove")
        assertEquals(listOf("g", "1"), awaitTexts { "Garden" !in it }.groupRows())
        assertFalse("Garden" in groupNames())
    }

    @Test
    fun openingAGroupShowsItsWidgets() {
        writeGroups()
        groupsTabTexts { "g" in it }
        click("g")
        // The group's screen shows its name, then its one widget.
        assertEquals(listOf("g", "Lamp"), awaitTexts { "Lamp" in it }.groupRows())
        click("Back")
        awaitTexts { "Garden" in it }
    }

    @Test
    fun editorOfAGroupThatCannotBeReadReportsTheFailureAndCloses() {
        // No group with id 99 exists; the same GroupQuery serves three of the constructor's
        // parameters.
        val groups = GroupQuery(graph.groupRepositoryProvider.get(), 2)
        val bus = DialogMessageBus()
        val model = GroupViewModel(SavedStateHandle(mapOf("groupId" to 99L)), groups, groups, Navigator(), groups, graph.screenAnalytics(), bus, graph.context())
        val destinations = mutableListOf<Any?>()
        // Collects navigation events on the main dispatcher without a dispatch delay, recording
        // each destination.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { model.events.collect { destinations += it.destination } }
        awaitTrue { NavigateBack in destinations }
        collector.cancel()
        // tryReceive does not suspend; getOrNull gives null if no message was sent, which fails
        // the comparison.
        assertEquals("no group 99", bus.paramsChannel.tryReceive().getOrNull()?.description)
    }
}
