package app.event

import app.logging.AppLogger
import app.widget.notification.RemoveConditionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private typealias FetchRecordSuspendImp = suspend () -> Unit

/** Runs the removal of the current record on the IO dispatcher, if there is a record. */
internal fun ConditionRepository.createFetchRecordSuspend(): FetchRecordSuspendImp = {
    currentRecord?.let { record ->
        AppLogger.log("invoke(id${record.id})")
        // Removal runs on the IO dispatcher. With no current record, nothing is logged or removed.
        withContext(Dispatchers.IO) {
            RemoveConditionLambda(localCache, record.id).invoke()
        }
    }
}
