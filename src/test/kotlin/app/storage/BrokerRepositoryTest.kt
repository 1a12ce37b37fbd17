package app.storage

import app.connection.ServerConfig
import com.solderen.mqttclient.data.db.buildAppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
class BrokerRepositoryTest {
    private val database = buildAppDatabase(RuntimeEnvironment.getApplication())
    private val repository = BrokerRepository(database.widgetPropertyDao())

    @After
    fun close() = database.close()

    @Suppress("UNCHECKED_CAST")
    private suspend fun get(id: Long): ServerConfig? =
        withContext(Dispatchers.IO, BrokerGetById(repository, id, null) as suspend CoroutineScope.() -> ServerConfig?)

    @Test
    fun brokerIsWrittenReadChangedAndDeleted() = runBlocking {
        val id = BrokerInserter(repository, ServerConfig(url = "127.0.0.1", port = 1883, name = "home")).insert() as Long
        assertEquals("home", get(id)!!.name)
        assertEquals(listOf(1883), repository.observeBrokers().first().map { it.port })

        BrokerInserter(repository, ServerConfig(id = id, url = "127.0.0.1", port = 8883, name = "office")).insert()
        assertEquals(8883, get(id)!!.port)

        withContext(Dispatchers.IO, BrokerDeleteByIds(repository, arrayOf(id), null) as suspend CoroutineScope.() -> Unit)
        assertNull(get(id))
    }
}
