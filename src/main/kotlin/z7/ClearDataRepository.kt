package z7

import app.storage.BrokerDeleteAll
import app.storage.WidgetDataRepository
import kotlinx.coroutines.withContext

/** Clears the terminal log: every data_of_widget row, with the repository's DELETE statement. */
class ClearDataRepository(val repository: WidgetDataRepository) {
    suspend fun clear() {
        withContext(repository.dispatcher) { BrokerDeleteAll(repository, null).invokeSuspend(Unit) }
    }
}
