/*
 * Holds a two-state widget's configuration: incoming and outgoing topics, JSON path and prefix
 * options, brokers, QoS, icon, and the strings marking the on and off states.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic
import app.notification.NotificationExecutionConditions

/**
 * isActive is the only var here, so it can change after creation and, as a data class property,
 * takes part in equals and hashCode.
 */
data class BooleanWidgetProperty(
    override val id: Long,
    override val widgetId: Long,
    override val name: String,
    override val qos: Qos,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val outPostfix: String,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPath: String,
    override val outPrefix: String,
    override val timeJsonPath: String,
    override val topicIn: Topic,
    override val topicOut: Topic,
    override val retained: Boolean,
    override var isActive: Boolean,
    val parseStateOn: String,
    val parseStateOff: String,
    override val notificationExecutionConditions: List<NotificationExecutionConditions>?,
    override val broker: ServerConfig,
    override val externalBroker: ServerConfig?,
    override val icon: Icon2
) : StateWidgetProperty()
