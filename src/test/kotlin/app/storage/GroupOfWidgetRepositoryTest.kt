/*
 * Checks a widget group's round trip. The group is inserted and renamed through the repository's
 * DAO, then read back by id and as the full group list. It is deleted and looked up again through
 * task objects run in the repository's context.
 */
package app.storage

import app.data.dao.insert
import app.data.dao.update
import app.data.entity.WidgetGroup
import app.model2.NamedEntry
import app.sync.GroupQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GroupOfWidgetRepositoryTest : DatabaseTest() {
    private val repository = (graph.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository)

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> run(block: Any): T = withContext(repository.context, block as suspend CoroutineScope.() -> T)

    @Test
    fun groupIsWrittenReadChangedAndDeleted() = runBlocking {
        val id = repository.dao.insert(WidgetGroup(0, 0L, "Home"))
        assertEquals("Home", GroupQuery(repository, 0).getById(id)!!.name)

        repository.dao.update(WidgetGroup(1, id, "Garden"))
        assertEquals(listOf("Garden"), repository.getGroups().map { it.name })

        run<Unit>(WidgetGroupDeleteById(repository, id, null))
        assertNull(run<NamedEntry?>(WidgetGroupById(repository, id, null)))
    }
}
