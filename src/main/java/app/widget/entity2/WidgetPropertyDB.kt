package app.widget.entity2

import app.model.Icon2
import app.model.Qos
import app.model.WidgetPropertyType

/**
 * Defaults apply only when a caller omits the argument. Nothing here checks that minValue stays
 * below maxValue or that timeOutCommand is positive.
 */
data class WidgetPropertyDB(
    val id: Long,
    val widgetId: Long,
    val brokerId: Long,
    val externalBrokerId: Long,
    val type: WidgetPropertyType,
    val icon: Icon2,
    val parseStateOn: String = "ON",
    val parseStateOffEnabled: Boolean = true,
    val parseStateOff: String = "OFF",
    val name: String,
    val qos: Qos,
    val retained: Boolean,
    val timeOutCommand: Int = 5000,
    val topicOutEnabled: Boolean,
    val inSubId: Long,
    val outSubId: Long,
    val commandResSubId: Long = 0L,
    val inJsonPathEnabled: Boolean,
    val outPostfix: String,
    val timeJsonPathEnabled: Boolean,
    val inJsonPath: String,
    val outPrefix: String,
    val timeJsonPath: String,
    val minValue: Float = 0f,
    val maxValue: Float = 100f,
    val countOfCharsAfterDivider: Int = 0,
    val isActive: Boolean
)
