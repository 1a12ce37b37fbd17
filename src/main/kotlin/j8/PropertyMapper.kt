package j8

import app.model.WidgetPropertyLightData

/** One stored value as a terminal line: its time and its text. */
class PropertyMapper {
    fun toLine(data: WidgetPropertyLightData): String =
        java.text.SimpleDateFormat("dd.MM HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(data.unixTime)) +
            "  " + data.value
}
