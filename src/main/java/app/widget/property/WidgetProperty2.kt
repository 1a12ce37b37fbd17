/*
 * Sealed base for every widget property: subclasses supply topic, QoS, retain, JSON path,
 * notification and broker settings, and the base adds mutable connection-state holders plus a
 * convert hook for received values, which passes text through unless a subclass overrides it.
 */
package app.widget.property

import app.connection.DisconnectedState
import app.connection.ServerConfig
import app.flow.ConnectedFlow
import app.flow.ConnectedFlows
import app.flow.MutableState
import app.flow.createMutableState
import app.model.Qos
import app.notification.NotificationExecutionConditions

sealed class WidgetProperty2 {
    abstract val id: Long
    abstract val widgetId: Long
    abstract val name: String
    abstract val qos: Qos
    abstract val inJsonPathEnabled: Boolean
    abstract val topicOutEnabled: Boolean
    abstract val outPostfix: String
    abstract val timeJsonPathEnabled: Boolean
    abstract val inJsonPath: String
    abstract val outPrefix: String
    abstract val timeJsonPath: String
    abstract val topicIn: app.model.Topic
    abstract val topicOut: app.model.Topic
    abstract val retained: Boolean
    abstract var isActive: Boolean
    abstract val notificationExecutionConditions: List<NotificationExecutionConditions>?
    abstract val icon: app.model.Icon2
    abstract val broker: ServerConfig
    abstract val externalBroker: ServerConfig?

    var state: ConnectedFlow = ConnectedFlows.DEFAULT

    /**
     * Initialised from state, declared just above, so both start as the same DEFAULT flow; later
     * reassigning state does not update this.
     */
    var stateFlow: ConnectedFlow = state

    var stateTrigger: MutableState<DisconnectedState> = createMutableState(DisconnectedState(null))

    open fun convert(value: String): String = value
}
