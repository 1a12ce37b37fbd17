package app.widget.notification

import app.flow.ConnectedFlow
import app.model.WidgetPropertyData
import app.widget.relation.NotificationRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * The pushes of one condition: its property's received values through NotificationPushFlow, which
 * gives a PushNotificationData when a value starts matching and null otherwise. A condition whose
 * property is gone gives nothing.
 */
fun ExecutionConditionsQuery.watch(rule: NotificationRule): Flow<Any?> = flow {
    val property = widgetPropertyRepo.observeWidgetProperty(rule.condition.widgetPropertyId).first() ?: return@flow
    val conditions = property.notificationExecutionConditions?.firstOrNull { it.id == rule.condition.id } ?: return@flow
    @Suppress("UNCHECKED_CAST")
    val data = widgetPropertyDataRepo.getDataOfWidget(property.id) as Flow<Any?>
    emitAll(NotificationPushFlow(ConnectedFlow(data), Ref.ObjectRef<WidgetPropertyData?>(), conditions, property.name, property, this@watch))
}
