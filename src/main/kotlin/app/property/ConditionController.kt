package app.property

import app.event.ConditionRepository
import app.event.LoadedNotification
import app.event.MutableStateHolder
import app.event.PreferenceEvent
import app.storage.conditionIdOf
import app.storage.getNotification
import app.widget.notification.repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The condition store under the names the property's condition view model (WidgetPropertyViewModel) uses. */
val ConditionRepository.controller: MutableStateHolder get() = stateFlow

val MutableStateHolder.store: MutableStateHolder.StateHolder get() = stateHolder

fun MutableStateHolder.start(scope: CoroutineScope) = bind(scope)

var MutableStateHolder.updateJob: Job?
    get() = intentJob
    set(value) { intentJob = value }

/** The events the editor sends to its screen. */
val ConditionRepository.propertyFlow: Flow<PreferenceEvent> get() = requestChannel

/** Loads the property's first condition (an empty one is stored when it has none) into the store. */
suspend fun ConditionRepository.loadProperty(propertyId: Long) {
    val repository = localCache.repository
    val id = repository.conditionIdOf(propertyId)
    val condition = withContext(repository.dispatcher) { repository.getNotification(id) }
        ?: throw IllegalArgumentException("No condition $id of widget property $propertyId")
    stateFlow.send(LoadedNotification(condition))
}
