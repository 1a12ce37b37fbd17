package app.widget.picker

import app.connection.ServerConfig
import app.model.Icon2
import app.model.Qos
import app.model.Topic
import app.widget.property.NumericWidgetProperty2
import app.widget.property.WidgetProperty2

/** The sample properties the layout picker's previews show. */
object PickerMocks {
    /** A numeric property with no ids, topics or broker, two digits after the divider. */
    fun mockNumericProperty(): WidgetProperty2 = NumericWidgetProperty2(
        0L, 0L, "Widget Property Numeric type", Qos.QOS1, false, true, false, false, "", false, "", "", "",
        Topic(0L, ""), Topic(0L, ""), Icon2.HUMIDITY, null, ServerConfig(name = ""), null, 2,
    )
}
