package app.widget.notification

import androidx.room.CoroutinesRoom
import app.flow.FlowLambdaAdapter
import app.flow.MappedFlow
import app.flow.PreferenceReader
import app.core.ItemRow
import app.storage.NotificationRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.util.StatementBinder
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

    fun observeConditions(): MappedFlow {
        val widgetNotificationDao = notificationExecutionConditionsRepo.widgetNotificationDao
        // Only conditions linked to an enabled notification_by_event row are returned. A condition
        // with several enabled events appears once per event because of the join.
        val sql = " SELECT noc.* FROM notification_execution_conditions AS noc\n" +
            "                     JOIN notification_by_event AS e ON noc.id = e.execution_conditions_id\n" +
            "                        WHERE e.enabled = 1 \n" +
            "          "
        // The flow re-runs the query whenever either listed table changes, and the true flag runs
        // the query inside a transaction.
        val roomFlow = CoroutinesRoom.createFlow(
            widgetNotificationDao.database,
            true,
            arrayOf("notification_by_event", "notification_execution_conditions"),
            NotificationRulesCallable(widgetNotificationDao, StatementBinder.acquireStatement(0, sql), 2)
        )

        val trigger = FlowLambdaAdapter(null, this, 7)

        return PreferenceReader.mergeFlows(ItemRow(roomFlow, 9), trigger)
    }
}
