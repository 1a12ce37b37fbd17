package app.widget

import app.storage.BrokerDeleteAll
import app.storage.WidgetDataRepository
import kotlinx.coroutines.withContext

/** Deletes every stored value of data_of_widget (BrokerDeleteAll), as WidgetRefresher calls it. */
suspend fun WidgetDataRepository.brokerDeleteAll() {
    withContext(dispatcher) { BrokerDeleteAll(this@brokerDeleteAll, null).invokeSuspend(Unit) }
}
