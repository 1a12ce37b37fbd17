/*
 * Holds the settings of a switch widget with no logic of its own, adding to the WidgetProperty
 * overrides two parse strings, a command timeout, an optional result topic and a loader flag that
 * defaults to false.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic

/**
 * Changing the var isActive alters equals and hashCode, which the data class builds from every
 * constructor parameter.
 */
data class SwitchWidgetProperty(
    override val id: Long,
    override val widgetId: Long,
    override val name: String,
    override val icon: Icon2,
    override val broker: ServerConfig,
    override val externalBroker: ServerConfig? = null,
    override val qos: Qos,
    override val retained: Boolean,
    override var isActive: Boolean,
    override val notificationExecutionConditions: List<NotificationCondition>? = null,
    val parseStateOn: String,
    val parseStateOff: String,
    override val topicIn: Topic,
    override val topicOut: Topic,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val outPostfix: String,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPath: String,
    override val outPrefix: String,
    override val timeJsonPath: String,
    val timeOutCommand: Int,
    val commandResTopic: Topic? = null,
    val showLoader: Boolean = false,
) : WidgetProperty()
