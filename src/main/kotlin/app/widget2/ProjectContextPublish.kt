package app.widget2

import app.broker3.BrokerSessionManager
import app.core.ProjectContext
import widget.property.WidgetProperty

/**
 * Publishes a switch or button property's payload to its out topic (its prefix and postfix around it) with
 * its qos and retained flag, through the session of its broker.
 */
suspend fun ProjectContext.publish(property: WidgetProperty, message: String): Result<Unit> {
    val sessions = first as? BrokerSessionManager ?: second as BrokerSessionManager
    val topic = property.topicOutTextFieldState.textFieldValue.text
    val payload = "${property.outPrefixTextState}$message${property.outPostfixTextState}"
    return sessions.getSession(property.broker.id).publish(topic, payload, property.qos, property.retained)
}
