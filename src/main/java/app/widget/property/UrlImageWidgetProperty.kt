/*
 * Plain data holder for one widget property that overrides every WidgetProperty field with a
 * constructor value; because it is a data class, equals, hashCode and copy use all of these
 * fields.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic

/**
 * isActive is the only var, so changing it after creation also changes equals and hashCode.
 */
data class UrlImageWidgetProperty(
    override val id: Long,
    override val widgetId: Long,
    override val name: String,
    override val icon: Icon2,
    override val qos: Qos,
    override val retained: Boolean,
    override var isActive: Boolean,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val outPostfix: String,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPath: String,
    override val outPrefix: String,
    override val timeJsonPath: String,
    override val topicIn: Topic,
    override val topicOut: Topic,
    override val notificationExecutionConditions: List<NotificationCondition>?,
    override val broker: ServerConfig,
    override val externalBroker: ServerConfig?,
): WidgetProperty()
