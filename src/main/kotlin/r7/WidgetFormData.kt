package r7

import app.model.PropertyType
import app.model.Qos

/**
 * The widget form: the widget's name, its group and the properties it holds, each as its editor
 * fields (texts as typed). isDone is set once Done is accepted.
 */
data class WidgetFormData(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val description: String = "",
    @JvmField var isDone: Boolean = false,
    @JvmField val selectedImage: String? = null,
    val groupId: Long = 0L,
    val position: Int = 0,
    val properties: List<Property> = emptyList(),
) : WidgetData() {

    /** One property's editor fields. */
    data class Property(
        val id: Long = 0L,
        val name: String = "",
        val type: PropertyType = PropertyType.TEXT,
        val brokerId: Long = 0L,
        val topicIn: String = "",
        val topicOutEnabled: Boolean = false,
        val topicOut: String = "",
        val qos: Qos = Qos.QOS1,
        val retained: Boolean = false,
        val inJsonPathEnabled: Boolean = false,
        val inJsonPath: String = "",
        val outPrefix: String = "",
        val outPostfix: String = "",
        val payloadOn: String = "ON",
        val payloadOff: String = "OFF",
        val timeout: String = "5000",
        val minValue: String = "0",
        val maxValue: String = "100",
        val decimals: Int = 0,
    )
}
