package app.startup

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.data.dao.insert
import app.data.entity.WidgetGroup
import app.storage.GroupOfWidgetRepository
import app.storage.dao
import app.storage.writeWidget
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import app.data.SettingEntry
import app.data.inTransaction
import app.data.insert
import app.model2.SortType
import app.storage.SettingKey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupsTabTest {
    private val graph = appGraph()

    @After
    fun closeDatabase() = graph.databaseProvider.get().close()

    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Launches the app as the launcher does, selects the Groups tab and returns the texts shown once they settle. */
    private fun groupsTabTexts(settled: (List<String>) -> Boolean): List<String> {
        onboardingDone()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val tab = nodes(root).single { "Groups" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        tab.config[SemanticsActions.OnClick].action!!()
        awaitTrue { settled(nodes(root).flatMap { it.texts() }) }
        return nodes(root).flatMap { it.texts() }
    }

    private fun writeGroups() = runBlocking {
        graph.databaseProvider.get().writeWidget("Lamp")
        (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository).dao.insert(WidgetGroup(1, 0L, "Garden"))
    }

    private fun List<String>.groupRows() = takeWhile { it != "Widgets" }

    @Test
    fun groupsTabListsTheGroupsWithTheirWidgetCountsMostWidgetsFirst() {
        writeGroups()
        val texts = groupsTabTexts { it.containsAll(listOf("Garden", "g")) }
        assertEquals(listOf("g", "1", "Garden", "0"), texts.groupRows())
    }

    @Test
    fun storedSortTypeOrdersTheListByName() {
        writeGroups()
        val settings = graph.projectSettings().dao
        runBlocking { inTransaction(settings.database) { settings.insert(SettingEntry(SettingKey.SORT_TYPE, SortType.BY_NAME.name)) } }
        val texts = groupsTabTexts { it.containsAll(listOf("Garden", "g")) }
        assertEquals(listOf("Garden", "0", "g", "1"), texts.groupRows())
    }
}
