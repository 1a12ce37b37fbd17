/*
 * Holds the settings of a regulator widget, with the same topic, JSON path, broker, icon and
 * notification fields as the numeric property plus a minValue to maxValue range. Precision comes
 * from a private digit count, exposed through the precision property required by
 * BaseNumericWidgetProperty.
 */
package app.widget.property

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic

/**
 * minValue and maxValue are kept as given, with no ordering check here; like every primary
 * constructor field, including the private charsAfterDivider, they take part in equals, hashCode
 * and copy.
 */
data class RegulatorWidgetProperty(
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
  private val charsAfterDivider: Int,
  override val icon: Icon2,
  override val notificationExecutionConditions: List<NotificationCondition>?,
  override val broker: ServerConfig,
  override val externalBroker: ServerConfig?,
  val minValue: Float,
  val maxValue: Float
) : BaseNumericWidgetProperty() {
  /**
   * Returns charsAfterDivider as is, so 1 means precision 1; since that field is private, other
   * code reads it only through this property.
   */
  override val precision: Int
    get() = charsAfterDivider
}
