package app.widget.notification

import app.flow.ConnectedFlow
import app.flow.FlowCollector
import app.model.WidgetPropertyData
import app.notification.NotificationExecutionConditions
import app.widget.property.WidgetProperty2
import kotlin.jvm.internal.Ref

// A ConnectedFlow wrapper that intercepts the upstream property-data stream, passes each emission
// through a NotificationPushCollector, and forwards the result to the downstream collector.
// Used to turn incoming WidgetPropertyData into optional PushNotificationData values.

class NotificationPushFlow(
    private val upstream: ConnectedFlow,
    private val lastState: Ref.ObjectRef<WidgetPropertyData?>,
    private val conditions: NotificationExecutionConditions,
    // Tag passed through to PushNotificationData.tag
    private val propertyKey: String,
    private val converter: WidgetProperty2,
    private val owner: ExecutionConditionsQuery
) : kotlinx.coroutines.flow.Flow<Any?> {

    /**
     * Each collect builds a fresh collector in kind 0 (property-to-push) mode but shares
     * lastState. Repeated or concurrent collections read and overwrite the same previous value.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            NotificationPushCollector(
                upstream = collector,
                lastState = lastState,
                conditions = conditions,
                tag = propertyKey,
                repo = converter,
                owner = owner,
                kind = 0
            )
        )
    }
}
