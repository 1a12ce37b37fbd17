/*
 * Immutable record of one widget property, tied to a widget and brokers by id fields and holding
 * its type, icon, QoS, retained flag, subscription ids, JSON path and prefix/postfix settings.
 * Kotlin callers can omit defaulted parameters, but Java callers must pass every argument because
 * there is no @JvmOverloads.
 */
package app.widget.entity2

import app.model.Icon2
import app.model.Qos
import app.model.WidgetPropertyType

data class WidgetPropertyDB(
    @JvmField val id: Long,
    @JvmField val widgetId: Long,
    @JvmField val brokerId: Long,
    @JvmField val externalBrokerId: Long,
    @JvmField val type: WidgetPropertyType,
    @JvmField val icon: Icon2,
    @JvmField val parseStateOn: String = "ON",
    @JvmField val parseStateOffEnabled: Boolean = true,
    @JvmField val parseStateOff: String = "OFF",
    @JvmField val name: String,
    @JvmField val qos: Qos,
    @JvmField val retained: Boolean,
    @JvmField val timeOutCommand: Int = 5000,
    @JvmField val topicOutEnabled: Boolean,
    @JvmField val inSubId: Long,
    @JvmField val outSubId: Long,
    @JvmField val commandResSubId: Long = 0L,
    @JvmField val inJsonPathEnabled: Boolean,
    @JvmField val outPostfix: String,
    @JvmField val timeJsonPathEnabled: Boolean,
    @JvmField val inJsonPath: String,
    @JvmField val outPrefix: String,
    @JvmField val timeJsonPath: String,
    @JvmField val minValue: Float = 0f,
    @JvmField val maxValue: Float = 100f,
    @JvmField val countOfCharsAfterDivider: Int = 0,
    @JvmField val isActive: Boolean
)
