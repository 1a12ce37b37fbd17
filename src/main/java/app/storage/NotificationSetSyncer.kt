/*
 * Syncs a list of notification conditions one at a time, running a NotificationSyncer for each on
 * the repository's dispatcher.
 */
package app.storage

import kotlinx.coroutines.withContext
import app.notification.NotificationExecutionConditions

/**
 * Стандарт для сущностей, осуществляющих сохранение в репозитории
 */
internal class NotificationSetSyncer(
    private val entities: java.util.ArrayList<NotificationExecutionConditions>,
    private val repositories: NotificationRepository,
) {
    suspend operator fun invoke() {
        // The loop is sequential, so an exception stops it and leaves the entities before it
        // already written.
        entities.forEach { entity ->
            withContext(repositories.dispatcher) {
                NotificationSyncer(entity, repositories).invoke()
            }
        }
    }
}
