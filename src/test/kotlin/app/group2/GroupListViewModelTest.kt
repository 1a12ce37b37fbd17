/*
 * Tests the group list's view model over a real database. The view model is built through the
 * app's view-model factory and kept in a store that is cleared after each test, and its
 * uiStateFlow is polled with awaitTrue. The tests cover the listed groups with their widget
 * counts, a sort choice that a newly built view model reads back, and the removal of selected
 * groups along with their selection.
 */
package app.group2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.data.dao.insert
import app.data.entity.WidgetGroup
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.model2.SortType
import app.storage.DatabaseTest
import app.storage.GroupOfWidgetRepository
import app.storage.dao
import app.storage.writeWidget
import app.ui.content.ButtonRemove
import broker.ui.GroupItem
import com.solderen.mqttclient.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupListViewModelTest : DatabaseTest() {
    private val groups = graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository
    private val store = ViewModelStore()

    @After
    fun clear() = store.clear()

    /** The group list's view model as the app's view-model factory builds it. */
    private fun viewModel(): GroupListViewModel {
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle())
        // Takes the view model from the factory's factoryProvider11. The sort test calls this
        // twice and expects the second view model to read the stored choice.
        return (factory.factoryProvider11.get() as GroupListViewModel).also { store.put("groups", it) }
    }

    /**
     * Each group as its title and widget count, in the order listed.
     */
    private fun GroupListViewModel.shown() = uiStateFlow.value.groups.map { (it as GroupItem).let { g -> g.title to g.countOfWidget } }

    @Test
    fun listsTheGroupsWithTheirWidgetCounts() = runBlocking {
        database.writeWidget("Lamp")
        // The widget written above sits in group g, so the list holds Garden with 0 widgets and g
        // with 1.
        groups.dao.insert(WidgetGroup(1, 0L, "Garden"))
        val viewModel = viewModel()
        awaitTrue { viewModel.shown() == listOf("Garden" to 0, "g" to 1) }
    }

    @Test
    fun sortChoiceIsKeptInSettings() {
        val first = viewModel()
        first.onEvent5(SortSelected(SortType.BY_NAME))
        awaitTrue { first.uiStateFlow.value.sortType == SortType.BY_NAME }
        val next = viewModel()
        // The second view model starts at BY_NAME only because the choice was stored in settings;
        // it is not carried in the first instance.
        awaitTrue { next.uiStateFlow.value.sortType == SortType.BY_NAME }
    }

    @Test
    fun removingTheSelectedGroupsDeletesThemAndClearsTheSelection() = runBlocking {
        val home = groups.dao.insert(WidgetGroup(0, 0L, "Home"))
        groups.dao.insert(WidgetGroup(1, 0L, "Garden"))
        val viewModel = viewModel()
        awaitTrue { viewModel.shown().size == 2 }
        viewModel.onEvent5(GroupSelect(home))
        // Waiting for the selection to hold the id ensures the remove event acts on an applied
        // selection.
        awaitTrue { viewModel.selection.getSelectedArray().toList() == listOf(home) }
        viewModel.onEvent5(CtrlButtonClick(ButtonRemove))
        awaitTrue { viewModel.shown() == listOf("Garden" to 0) }
        // Removal also empties the selection.
        assertEquals(emptyList<Long>(), viewModel.selection.getSelectedArray().toList())
    }
}
