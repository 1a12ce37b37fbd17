/*
 * Streams the notification execution conditions whose linked notification_by_event row is enabled,
 * then fans each emitted list out into one stream per rule. Room re-runs the query whenever either
 * named table changes, and NotificationRulesCallable turns the rows into the list.
 * PreferenceReader.mergeFlows receives the wrapped Room flow together with the trigger lambda,
 * which is applied to each list.
 */
package app.widget.notification

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import app.widget.relation.NotificationRule
import app.flow.PreferenceReader
import app.core.ItemRow
import app.storage.NotificationRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.layout.util.LayoutHelpers as StatementBinder
import app.widget.data.NotificationRulesCallable
import app.common.DeeplinkFactory

// Holds the notification repositories and the deeplink factory.
// observeConditions subscribes to the enabled notification execution conditions through
// CoroutinesRoom.createFlow and combines the result with a FlowLambdaAdapter step.

class ExecutionConditionsQuery(
    val notificationExecutionConditionsRepo: NotificationRepository,
    val widgetPropertyRepo: WidgetPropertyRepository,
    val widgetPropertyDataRepo: WidgetDataRepository,
    val deeplinkFactory: DeeplinkFactory
) {

    /**
     * Calling the instance as a function returns the same flow as observeConditions.
     */
    operator fun invoke() = observeConditions()

    fun observeConditions(): Flow<Any?> {
        val widgetNotificationDao = notificationExecutionConditionsRepo.widgetNotificationDao
        // The inner join yields one row per enabled event, so a conditions row linked to two
        // enabled events appears twice in the result.
        val sql = " SELECT noc.* FROM notification_execution_conditions AS noc\n" +
            "                     JOIN notification_by_event AS e ON noc.id = e.execution_conditions_id\n" +
            "                        WHERE e.enabled = 1 \n" +
            "          "
        // Passing true runs the query inside a transaction, and an invalidation of either listed
        // table triggers a fresh query and emission.
        val roomFlow = CoroutinesRoom.createFlow(
            widgetNotificationDao.database,
            true,
            arrayOf("notification_by_event", "notification_execution_conditions"),
            NotificationRulesCallable(widgetNotificationDao, StatementBinder.acquireStatement(0, sql), 2)
        )

        // Concurrency equals the rule count, so every rule's watch flow is collected at the same
        // time, for example 3 rules give concurrency 3. An empty list would give 0, which
        // flatMapMerge rejects, so coerceAtLeast(1) lifts it to 1 and the empty asFlow simply
        // emits nothing.
        val trigger: suspend FlowCollector<Any?>.(Any?) -> Unit = { rules -> emitAll((rules as List<NotificationRule>).asFlow().flatMapMerge(rules.size.coerceAtLeast(1)) { watch(it) }) }

        return PreferenceReader.mergeFlows(ItemRow(roomFlow, 9), trigger)
    }
}
