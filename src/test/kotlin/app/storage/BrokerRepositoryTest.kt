/*
 * Checks a broker's full round trip through the graph's broker repository. An insert returns the
 * new id, and a second insert that carries that id and a new port changes the row in place. A
 * connection state row is then recorded against the broker, and removing the broker leaves nothing
 * to find by id.
 */
package app.storage

import app.connection.ServerConfig
import app.model.StateOfConnect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BrokerRepositoryTest : DatabaseTest() {
    private val repository = (graph.brokerRepoProvider.get() as BrokerRepository)

    @Test
    fun brokerIsWrittenReadChangedAndDeleted() = runBlocking {
        val id = BrokerInserter(repository, ServerConfig(url = "127.0.0.1", port = 1883, name = "home")).insert() as Long
        assertEquals("home", repository.getById(id)!!.name)
        assertEquals(listOf(1883), repository.observeBrokers().first().map { it.port })

        // Passing the existing id makes this insert change the stored broker rather than add a
        // row, as the port read back next shows.
        BrokerInserter(repository, ServerConfig(id = id, url = "127.0.0.1", port = 8883, name = "office")).insert()
        assertEquals(8883, repository.observeBroker(id).first()!!.port)

        val recordedId = StateOfConnectInserter(StateOfConnect(id, "office", false, true, null),
            (graph.connectionRepoProvider.get() as ConnectionRepository)).insert().getOrThrow()
        assertEquals(true, recordedId > 0)

        repository.remove(id)
        assertNull(repository.getById(id))
    }
}
