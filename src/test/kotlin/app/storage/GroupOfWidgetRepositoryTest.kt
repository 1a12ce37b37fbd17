package app.storage

import app.data.dao.insert
import app.data.dao.update
import app.data.entity.WidgetGroup
import app.model2.NamedEntry
import com.solderen.mqttclient.data.db.buildAppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupOfWidgetRepositoryTest {
    private val database = buildAppDatabase(RuntimeEnvironment.getApplication())
    private val repository = GroupOfWidgetRepository(database.stateOfConnectDao())

    @After
    fun close() = database.close()

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> run(block: Any): T = withContext(repository.context, block as suspend CoroutineScope.() -> T)

    @Test
    fun groupIsWrittenReadChangedAndDeleted() = runBlocking {
        val id = repository.groupOfWidgetDao.insert(WidgetGroup(0, 0L, "Home"))
        assertEquals("Home", run<NamedEntry?>(WidgetGroupById(repository, id, null))!!.name)

        repository.groupOfWidgetDao.update(WidgetGroup(1, id, "Garden"))
        assertEquals(listOf("Garden"), run<List<NamedEntry>>(WidgetGroupListQuery(repository, null)).map { it.name })

        run<Unit>(WidgetGroupDeleteById(repository, id, null))
        assertNull(run<NamedEntry?>(WidgetGroupById(repository, id, null)))
    }
}
