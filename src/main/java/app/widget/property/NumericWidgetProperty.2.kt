/*
 * Holds the stored settings of one numeric widget: its input and output topics, quality of service
 * and retain flag, JSON paths, prefix and postfix, icon, brokers and notification conditions. It
 * supplies BaseNumericWidgetProperty with a precision taken from its own private digit count.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic

/**
 * isActive is the only var, so changing it on an instance changes equals and hashCode, which
 * matters if the instance is held in a hash set or used as a map key.
 */
data class NumericWidgetProperty2 (
  override val id: Long,
  override val widgetId: Long,
  override val name: String,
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
  override val icon: Icon2,
  override val notificationExecutionConditions: List<NotificationCondition>?,
  override val broker: ServerConfig,
  override val externalBroker: ServerConfig?,
  private val charsAfterDivider: Int
) : BaseNumericWidgetProperty() {
  /**
   * Returns charsAfterDivider unchanged, so a value of 2 gives a precision of 2, and
   * copy(charsAfterDivider = 3) yields precision 3.
   */
  override val precision: Int
    get() = charsAfterDivider
}
