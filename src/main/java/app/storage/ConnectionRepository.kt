/*
 * Holds the two DAOs used for connection state and widget data, plus the IO dispatcher callers use
 * for their database work.
 */
package app.storage

import app.data.dao.DataOfWidgetDao
import app.data.dao.StateOfConnectDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ConnectionRepository(
    stateOfConnectDao: StateOfConnectDao,
    dataOfWidgetDao: DataOfWidgetDao
) {
    val stateOfConnectDao = stateOfConnectDao
    val dataOfWidgetDao = dataOfWidgetDao
    /**
     * Dispatchers.IO is fixed here rather than injected, so callers that switch to this dispatcher
     * always run blocking DAO work on the shared IO pool.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
