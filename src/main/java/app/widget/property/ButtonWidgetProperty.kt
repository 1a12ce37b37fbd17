/*
 * Holds a button widget's configuration: topics, JSON path and prefix options, brokers, QoS and
 * icon, plus an on-state string, an off-state string and a flag that goes with the off string.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic
import app.notification.NotificationExecutionConditions

/**
 * Only isActive is mutable; being a constructor property of a data class, it still counts in
 * equals, hashCode and copy.
 */
data class ButtonWidgetProperty(
    override val id: Long,
    override val widgetId: Long,
    override val name: String,
    override val broker: ServerConfig,
    override val externalBroker: ServerConfig?,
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
    override val notificationExecutionConditions: List<NotificationExecutionConditions>?,
    val parseStateOn: String,
    val parseStateOffEnabled: Boolean,
    val parseStateOff: String,
    override val icon: Icon2
) : StateWidgetProperty()
