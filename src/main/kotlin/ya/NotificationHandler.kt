package ya

import app.event.ConditionRepository
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import qi.Subscription

/** Binds the condition editor's store to a view model's scope and keeps the jobs it starts. */
class NotificationHandler(private val repository: ConditionRepository) {
    @JvmField var stateJob: Job? = null
    @JvmField var eventJob: Job? = null

    fun attach(): Subscription = Subscription(repository.requestChannel.onEach { AppLogger.log("event: $it") })

    fun bind(scope: CoroutineScope) {
        val store = repository.stateFlow
        store.bind(scope)
        eventJob = store.intentJob
        stateJob = store.stateJob
    }
}
