/*
 * Holds text widget settings with no logic of its own, only overriding WidgetProperty2 fields; the
 * external broker and notification conditions default to null.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic

/**
 * The conditions are an ArrayList, so mutating that list, like setting isActive, changes this
 * object's equals and hashCode.
 */
data class TextWidgetProperty(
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
    override val notificationExecutionConditions: ArrayList<NotificationCondition>? = null,
    override val broker: ServerConfig,
    override val externalBroker: ServerConfig? = null,
) : WidgetProperty2()
